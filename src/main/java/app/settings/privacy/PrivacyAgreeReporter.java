/*
 * Posts privacy-agreement records to the store server, one request per identifier entry, on the
 * cached task executor. Each identifier value has a PERSONAL preference flag that is set once the
 * server answers with success, so later calls skip values already reported. Nothing is sent when
 * DownloadPolicy disallows it or the timestamp is zero.
 */
package app.settings.privacy;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;

import app.net.request.StoreServerConfig;
import app.util2.TaskExecutors;
import app.util3.network.DownloadPolicy;
import store.webrequest.WebRequests;

import java.util.Map;
import java.util.Set;

public final class PrivacyAgreeReporter {
    public long timestamp;

    public PrivacyAgreeReporter(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 上报授权受权关系。
     *
     * @param identifiersMap 待上报的id类型和id值
     */
    public void reportPrivacyAgreement(final Map<String, String> identifiersMap) {
        // A zero timestamp is what reportApprovalIfAccepted reads when no approval time was
        // stored, so that case sends nothing.
        if (DownloadPolicy.getInstance().isAllowed() && timestamp != 0) {
            Set<Map.Entry<String, String>> entries = identifiersMap.entrySet();
            for (final Map.Entry<String, String> entry : entries) {
                // The flag key uses only the identifier value, not its type, so an
                // already-reported value is skipped whatever type it is sent under.
                if (!DkReaderEnv.get().getPrefBoolean(DkEnv.PrivatePref.PERSONAL, "privacy_approved_result_" + entry.getValue(), false)) {
                    TaskExecutors.submitCached(new Runnable() {
                        @Override
                        public void run() {
                            final String response = WebRequests.postForm(StoreServerConfig.getInstance().baseUrl() + "/collect/privacy/agree/v1", "json", PrivacyManager.buildRequestBody(entry.getKey(), entry.getValue(), timestamp, false));
                            // If the response is not a success, the flag stays false and the value
                            // is retried on the next call.
                            if (PrivacyManager.isSuccessResponse(response)) {
                                // 保存授权上报成功的标志
                                DkReaderEnv.get().setPrefBoolean(DkEnv.PrivatePref.PERSONAL, "privacy_approved_result_" + entry.getValue(), true);
                            }
                        }
                    });
                }
            }
        }
    }
}
