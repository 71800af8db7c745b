/*
 * Horizontal list of video entries built from one advertisement. The constructor scans the ad's
 * data for nested advertisements of type video-module whose first data entry is a Fiction, and
 * adds a VideoSingleItem for each match. Each VideoSingleItem keeps that Fiction, parses video and
 * poster URLs from JSON array strings in the ad's extend, and builds tracking strings for video
 * clicks and views.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.Fiction;

import org.json.JSONArray;

public class VideoHorizontalScrollItem extends ListItem<VideoHorizontalScrollItem.VideoSingleItem> {
    public VideoHorizontalScrollItem(Advertisement ad, String track) {
        super(ad, track);
        if (ad.hasData()) {
            for (Data data : ad.dataInfo.datas) {
                if (data instanceof Advertisement) {
                    // 每个 video-module 类型的 Advertisement 对应一个视频项
                    Advertisement videoAd = (Advertisement) data;
                    // These extend, hasData and Fiction checks are what let VideoSingleItem cast
                    // the first data entry and read extend without checking again.
                    if (videoAd.extend != null && "video-module".equals(videoAd.extend.type)
                            && videoAd.hasData() && videoAd.dataInfo.datas.get(0) instanceof Fiction) {
                        addItem(new VideoSingleItem(videoAd, track));
                    }
                }
            }
        }
    }

    public static class VideoSingleItem extends AdItem {
        public final Fiction mFiction;
        public final String mVideoUrl;
        public final String mCoverUrl;

        public VideoSingleItem(Advertisement ad, String track) {
            super(ad, track);
            mFiction = (Fiction) ad.dataInfo.datas.get(0);
            mVideoUrl = parseUrl(ad.extend.videoUrls);
            mCoverUrl = parseUrl(ad.extend.posterUrl);
        }

        /**
         * Takes the url field of the first object in a JSON array string, e.g. [{"url":"a.mp4"}]
         * gives a.mp4; empty input, malformed JSON, an empty array or a missing field all yield an
         * empty string.
         */
        private String parseUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            try {
                return new JSONArray(url).getJSONObject(0).getString("url");
            } catch (Throwable t) {
                return "";
            }
        }

        public String getVideoUrl() {
            return mVideoUrl;
        }

        public String getCoverUrl() {
            return mCoverUrl;
        }

        public Fiction getVideoFiction() {
            return mFiction;
        }

        @Override
        public String getVideoTrackValue(String eventId, int position) {
            // Builds pos:, then track, then the extra track for this position, then *cnt:9_ and
            // the event id.
            return "pos:" + track + FeedItem.getExtraTrack(0, position, 0) + "*cnt:" + 9 + "_" + eventId;
        }

        @Override
        public String getVideoViewTrack(boolean isContinuous, long playTime, long totalTime) {
            StringBuilder valueBuilder = new StringBuilder();
            valueBuilder.append("pos:");
            valueBuilder.append(track);
            valueBuilder.append("*cnt:");
            valueBuilder.append("700");
            valueBuilder.append("_");
            valueBuilder.append(adId);
            // Continuous playback omits view_time; e.g. track t, ad id 5, not continuous, 3000
            // played of 9000 gives pos:t*cnt:700_5*view_time:3000*video_time:9000.
            if (!isContinuous) {
                valueBuilder.append("*view_time:");
                valueBuilder.append(playTime);
            }
            valueBuilder.append("*video_time:");
            valueBuilder.append(totalTime);
            return valueBuilder.toString();
        }
    }
}
