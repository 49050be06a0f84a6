/*
 * Holds a content text, a reply, photo strings and FeedbackListBean entries, each a name with an
 * int is_check flag. There are no setters, so values arrive only by reflection; unset ones read as
 * null, or 0.
 */
package com.obranix.greenant.response;

import java.util.List;

public class ToubleFeedInfoResponse {
    private String content;
    private String reply;
    private List<String> photo;
    private List<FeedbackListBean> feedback_list;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public List<FeedbackListBean> getFeedback_list() {
        return feedback_list;
    }

    public static class FeedbackListBean {
        private String name;
        private int is_check;

        public String getName() {
            return name;
        }

        public int getIs_check() {
            return is_check;
        }
    }
}
