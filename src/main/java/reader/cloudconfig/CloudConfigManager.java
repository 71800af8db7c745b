/*
 * Keeps the current cloud config and task config in memory, starting from the copies stored in
 * DkEnv and refreshing them from the server. A reload logs in the personal account and then
 * fetches both configs inside one WebSession. Each config that comes back with a success code and
 * data replaces the held one, is written back to DkEnv, and is announced to the registered
 * TaskListeners. A failed login, a failed session or a bad code leaves the old values in place.
 * The single instance is set by init in a static registry and read by getInstance.
 */
package reader.cloudconfig;

import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.remote.PaymentPathTestingGroup;
import com.evlerio.reader.domain.remote.PaymentTestingGroup;

import account.AccountInfo;
import account.AccountManager;
import account.AccountStateListener;
import account.UserSettings;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.net.client.CacheOptions;
import app.net.request.CommonRequest;
import app.net.request.SessionApi;
import app.net.request.StoreServerConfig;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class CloudConfigManager implements Payload, AccountStateListener, AppWrapper.RunningStateListener {
    public static final TypedRegistry<CloudConfigManager> instanceHolder = new TypedRegistry<>();
    public final AccountManager accountManager;
    /**
     * Copy-on-write list, so the notify loops can run while listeners add or remove themselves.
     */
    public final CopyOnWriteArrayList<TaskListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced rather than changed on each successful fetch, so a caller holding the old reference
     * keeps seeing the old values.
     */
    public CloudConfig cloudConfig;
    public final UserSettings appPreferences;
    /**
     * Also changed in place by completeTask, so local progress lasts only until the next
     * successful task fetch replaces this object.
     */
    public TaskConfig taskConfig;

    /**
     * Starting from the stored copies means the getters return a value before any fetch completes.
     * Foreground, account change and login each trigger a reload.
     */
    public CloudConfigManager(DkEnv env, UserSettings userSettings, AccountManager accountManager) {
        this.accountManager = accountManager;
        this.appPreferences = userSettings;
        this.cloudConfig = CloudConfig.parse(env.getCloudConfig());
        this.taskConfig = TaskConfig.parse(env.getTaskConfig());
        AppWrapper.get().addRunningStateListener(this);
        this.accountManager.addStateListener(this);
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                CloudConfigManager.this.reloadConfigs();
            }
        });
    }

    /**
     * getInstance reads the instance stored here, so this must run first.
     */
    public static void init(DkEnv env, UserSettings userSettings, AccountManager accountManager) {
        instanceHolder.set(new CloudConfigManager(env, userSettings, accountManager));
    }

    public static CloudConfigManager getInstance() {
        return instanceHolder.get();
    }

    @Override
    public void onAccountChanged(AccountInfo account) {
        reloadConfigs();
    }

    public void addListener(TaskListener listener) {
        this.listeners.add(listener);
    }

    /**
     * A login failure ends the reload with no change. Calls are not merged: overlapping reloads
     * each fetch, and the last one to succeed sets the fields.
     */
    public void reloadConfigs() {
        this.accountManager.loginPersonal(new AccountManager.LoginCallback() {
            @Override
            public void onLoginFailed(AccountInfo account, String status) {
            }

            @Override
            public void onLoginSuccess(AccountInfo account) {
                // Both requests use the cache options in RequestConfigHolder.
                new WebSession(RequestConfigHolder.requestConfig) {
                    WebQueryResult<CloudConfig> cloudConfigResult = new WebQueryResult<CloudConfig>();
                    WebQueryResult<TaskConfig> taskConfigResult = new WebQueryResult<TaskConfig>();

                    @Override
                    public void onSessionTry() throws Exception {
                        ConfigFetcher fetcher = new ConfigFetcher(this, CloudConfigManager.this.accountManager.getAccount());
                        this.cloudConfigResult = fetcher.fetchCloudConfig();
                        this.taskConfigResult = fetcher.fetchTaskConfig();
                    }

                    @Override
                    public void onSessionSucceeded() {
                        // Each config is applied on its own, so a good cloud config is kept even
                        // when the task result is bad. Storage is written before listeners are
                        // told, so a listener that reads DkEnv sees the new text.
                        if (CommonRequest.isSuccessCode(this.cloudConfigResult.result) && this.cloudConfigResult.data != null) {
                            CloudConfigManager.this.cloudConfig = this.cloudConfigResult.data;
                            DkEnv.get().setCloudConfig(this.cloudConfigResult.data.toString());
                            CloudConfigManager.this.notifyConfigChanged();
                        }
                        if (CommonRequest.isSuccessCode(this.taskConfigResult.result) && this.taskConfigResult.data != null) {
                            CloudConfigManager.this.taskConfig = this.taskConfigResult.data;
                            DkEnv.get().setTaskConfig(this.taskConfigResult.data.toString());
                            CloudConfigManager.this.notifyTaskConfigChanged();
                        }
                    }

                    @Override
                    public void onSessionFailed() {
                    }
                }.open();
            }
        });
    }

    public CloudConfig getCloudConfig() {
        return this.cloudConfig;
    }

    public PaymentPathTestingGroup getPaymentPathTestingGroup() {
        return PaymentPathTestingGroup.getTestingGroup();
    }

    /**
     * A negative stored version makes the no-argument getTestingGroup choose the group. Otherwise
     * the stored type selects the group. The type is written back on every call, so later calls
     * pass the same type.
     */
    public PaymentTestingGroup getPaymentTestingGroup() {
        PaymentTestingGroup group;
        int type = this.appPreferences.getVersion();
        if (type < 0) {
            group = PaymentTestingGroup.getTestingGroup();
        } else {
            group = PaymentTestingGroup.getTestingGroup(type);
        }
        this.appPreferences.setVersion(group.getType());
        return group;
    }

    public TaskConfig getTaskConfig() {
        return this.taskConfig;
    }

    /**
     * Unknown ids count as not pending. A reading task also needs a non-empty note, as
     * ReadingTask.isPending requires.
     */
    public boolean hasPendingTask(String id) {
        TaskConfig.TaskItem item = this.taskConfig.getTaskItem(id);
        if (item == null) {
            return false;
        }
        return item.isPending();
    }

    /**
     * Counts one completion in memory only, and ignores unknown ids. The next successful task
     * fetch replaces this count.
     */
    public void completeTask(String id) {
        this.taskConfig.incrementTaskProgress(id);
    }

    public void removeListener(TaskListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Listeners get no arguments and read the new value through getCloudConfig.
     */
    public final void notifyConfigChanged() {
        for (TaskListener listener : this.listeners) {
            listener.onCloudConfigChanged();
        }
    }

    public final void notifyTaskConfigChanged() {
        for (TaskListener listener : this.listeners) {
            listener.onTaskConfigChanged();
        }
    }

    @Override
    public void onRunningStateChanged(AppWrapper app, AppWrapper.RunningState state, AppWrapper.RunningState newState) {
        // Only a change into FOREGROUND triggers a reload, and every other state change is
        // ignored.
        if (newState == AppWrapper.RunningState.FOREGROUND) {
            reloadConfigs();
        }
    }

    @Override
    public void onAccountLoggedIn(AccountInfo account) {
        reloadConfigs();
    }

    /**
     * Builds the request cache options once, when the holder class is first used.
     */
    public static class RequestConfigHolder {
        public static final String cacheKey = "f.d.f.f.k.b$e";
        public static final CacheOptions requestConfig;

        static {
            CacheOptions.CacheOptionsBuilder builder = new CacheOptions.CacheOptionsBuilder();
            builder.setTag(cacheKey);
            // The normal and the fallback strategy both allow a fresh cached response, so a reload
            // soon after the last one may be served from cache.
            builder.setCacheStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
            builder.setFallbackStrategy(WebSession.CacheStrategy.USE_CACHE_IF_FRESH);
            requestConfig = builder.build();
        }
    }

    /**
     * Fired only after a fetch replaces a config, never for the stored copies loaded in the
     * constructor.
     */
    public interface TaskListener {
        void onCloudConfigChanged();

        void onTaskConfigChanged();
    }

    /**
     * An inner class so it can be built with the running WebSession and the current account.
     */
    public class ConfigFetcher extends SessionApi {
        public ConfigFetcher(WebSession session, AccountInfo accountInfo) {
            super(session, accountInfo);
        }

        /**
         * The result code is always filled in. data stays null when the code is not a success, the
         * data text is empty, or the text is not valid JSON, and reloadConfigs needs both a
         * success code and data to apply it.
         */
        public WebQueryResult<CloudConfig> fetchCloudConfig() throws Exception {
            JSONObject resData = readJson(executeRequest(buildGetRequest(true, StoreServerConfig.getInstance().baseUrl() + "/discovery/v1/config")));
            WebQueryResult<CloudConfig> result = new WebQueryResult<CloudConfig>();
            result.result = resData.optInt("result");
            // optString gives the data value as text, which is then parsed into its own
            // JSONObject.
            String data = resData.optString("data");
            if (CommonRequest.isSuccessCode(result.result) && !TextUtils.isEmpty(data)) {
                try {
                    result.data = CloudConfig.fromJson(new JSONObject(data));
                } catch (Throwable th) {
                }
            }
            return result;
        }

        public WebQueryResult<TaskConfig> fetchTaskConfig() throws Exception {
            JSONObject resData = readJson(executeRequest(buildGetRequest(true, StoreServerConfig.getInstance().baseUrl() + "/user/task")));
            WebQueryResult<TaskConfig> result = new WebQueryResult<TaskConfig>();
            result.result = resData.optInt("result");
            // Unlike the cloud config, this is read as a nested object, so a missing or non-object
            // data value leaves data null.
            JSONObject data = resData.optJSONObject("data");
            if (CommonRequest.isSuccessCode(result.result) && data != null) {
                result.data = TaskConfig.fromJson(data);
            }
            return result;
        }
    }
}
