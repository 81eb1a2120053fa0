/*
 * A read-only rule section: a title and its list of title-value entries. The sublist stays null
 * when the data supplies none.
 */
package com.dorromex.mfts.model.common;

import java.util.List;

/**
 * 规则
 */
public class RuleModel {

    private String title;//规则标题
    private List<SublistBean> sublist;//规则条目

    public String getTitle() {
        return title;
    }

    public List<SublistBean> getSublist() {
        return sublist;
    }

    /**
     * Declared static so instances need no enclosing RuleModel to be created.
     */
    public static class SublistBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
