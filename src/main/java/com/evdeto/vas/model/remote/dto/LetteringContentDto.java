package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

public class LetteringContentDto
{
    @JsonName("contentList")
    public List<Content> contentList;

    @Override
    public String toString()
    {
        return "LetteringContentDto{" +
                "contentList=" + contentList +
                '}';
    }

    /**
     * Non-static inner class, and a separate type from GetCallListDto.Content despite the same
     * simple name.
     */
    public class Content
    {
        @JsonName("contentName")
        public String contentName;

        @JsonName("contentCode")
        public String contentCode;

        /**
         * Reads false when unset, because boolean defaults to false.
         */
        @JsonName("isInUse")
        public boolean isInUse;

        @Override
        public String toString()
        {
            return "Content{" +
                    "contentName='" + contentName + '\'' +
                    ", contentCode='" + contentCode + '\'' +
                    ", isInUse=" + isInUse +
                    '}';
        }
    }
}
