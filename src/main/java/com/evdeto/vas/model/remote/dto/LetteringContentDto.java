/*
 * Wraps a list of lettering contents, each an inner Content with a name, a code and an isInUse
 * flag, with toString methods that print the whole list.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LetteringContentDto
{
    @SerializedName("contentList")
    public List<Content> contentList;

    @Override
    public String toString()
    {
        return "LetteringContentDto{" +
                "contentList=" + contentList +
                '}';
    }

    /**
     * Non-static inner class, so each instance refers to an enclosing LetteringContentDto; its
     * contentName and contentCode keys are the same as those in LetteringConfigDto.Member.
     */
    public class Content
    {
        @SerializedName("contentName")
        public String contentName;

        @SerializedName("contentCode")
        public String contentCode;

        @SerializedName("isInUse")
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
