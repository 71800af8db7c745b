/*
 * Stores an idea, a thought with an optional public flag, together with a server ID kept apart
 * from its data ID. It can be built from individual values or from a DkCloudIdeaInfo, whose start
 * and end anchors are turned into ReadingRecord positions. toJson serializes it through
 * fillJsonObject, which adds creation and modification times in seconds to the superclass's
 * fields.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.store.DkCloudIdeaInfo;

import app.util2.OptionalValue;
import app.reader.payment.ReadingRecord;
import app.core.reader.model.layout.anchor.AnchorPosition;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DkCloudIdea extends DkCloudThought {
    /**
     * Comes from ideaId or info.mIdeaId; the data ID passed to the superclass is a separate value.
     */
    public final String mServerId;

    public DkCloudIdea(String uuid, String bookUuid, String ideaId, String dataId, long sequenceId, Date createTime, Date modifiedTime, ReadingRecord startPos, ReadingRecord endPos, String sample, String noteText, boolean isPublic) {
        super(uuid, bookUuid, dataId, sequenceId, createTime, modifiedTime, startPos, endPos, sample, noteText, new OptionalValue<Boolean>(Boolean.valueOf(isPublic)));
        this.mServerId = ideaId;
    }

    @Override
    public String getType() {
        return "IDEA";
    }

    public String getServerId() {
        return this.mServerId;
    }

    /**
     * Copies chapter, paragraph, atom, offset and length from the anchor into a ReadingRecord in
     * that order.
     */
    public static ReadingRecord anchorGetRefPos(AnchorPosition anchor) {
        return new ReadingRecord(anchor.getChapterIndex(), anchor.getParagraphIndex(), anchor.getAtomIndex(), anchor.getOffset(), anchor.getLength());
    }

    public DkCloudIdea(String uuid, String bookUuid, long sequenceId, DkCloudIdeaInfo info) {
        // mCreateTime and mModifyTime are passed to Date(long), so they are milliseconds since the
        // epoch.
        super(uuid, bookUuid, info.mIdeaDataId, sequenceId, new Date(info.mCreateTime), new Date(info.mModifyTime), anchorGetRefPos(info.mStartAnchor), anchorGetRefPos(info.mEndAnchor), info.mSample, info.mNoteText, new OptionalValue<Boolean>(Boolean.valueOf(info.mIsPublic)));
        this.mServerId = info.mIdeaId;
    }

    @Override
    public void fillJsonObject(JSONObject object) throws JSONException {
        super.fillJsonObject(object);
        // Integer division truncates milliseconds to whole seconds, for example 12999 becomes 12.
        object.put("CreateTime", getCreationDate().getTime() / 1000);
        object.put("LastModifyTime", getModifiedDate().getTime() / 1000);
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            fillJsonObject(jsonObject);
        } catch (Throwable th) {
        }
        return jsonObject.toString();
    }
}
