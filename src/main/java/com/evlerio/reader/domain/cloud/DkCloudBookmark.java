/*
 * Stores a bookmark as a cloud annotation that has one reference position and no end position. Its
 * XML form is the superclass's content with a BOOKMARK type element added, and its JSON form adds
 * nothing to the object it is given.
 */
package com.evlerio.reader.domain.cloud;

import app.net.xml.XmlUtils;
import app.reader.payment.ReadingRecord;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public class DkCloudBookmark extends DkCloudAnnotation {
    public DkCloudBookmark(String uuid, String bookUuid, String dataId, long sequenceId, Date createTime, Date modifiedTime, ReadingRecord refPos, String sample) {
        // The end position is passed as null because a bookmark marks a single point.
        super(uuid, bookUuid, dataId, sequenceId, createTime, modifiedTime, refPos, (ReadingRecord) null, sample);
    }

    @Override
    public void fillXmlNode(Node node) {
        super.fillXmlNode(node);
        // Added after the superclass fills the node, so the type element follows the shared
        // fields.
        XmlUtils.appendTextElement(node, "Type", "BOOKMARK");
    }

    /**
     * Empty body: unlike the XML path, the superclass's JSON fields are not written for bookmarks.
     */
    @Override
    public void fillJsonObject(JSONObject object) throws JSONException {
    }

    /**
     * Reads the bookmark from an XML node and can fail with DOMException or ParseException.
     */
    public DkCloudBookmark(String uuid, String bookUuid, Node node, long sequenceId) throws DOMException, ParseException {
        super(uuid, bookUuid, node, sequenceId);
    }
}
