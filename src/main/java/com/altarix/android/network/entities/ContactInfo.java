/*
 * Holds one animation as a mutable bean. Each of the six string fields has a plain getter and
 * setter, and any field whose setter never runs stays null. Implementing Serializable lets an
 * instance be written with Java serialization, which works because every field is a String.
 */
package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;

import java.io.Serializable;

/**
 * One eGift animation: its id, name, type, fallback image, thumbnail and video URL.
 */
public class ContactInfo extends NetworkResponse implements Serializable {
    /**
     * Getters return these values unchanged, with no defaults or checks, so callers must allow for
     * null.
     */
    private String id, name, type, fallbackImageUrl, thumbnailUrl, videoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFallbackImageUrl() {
        return fallbackImageUrl;
    }

    public void setFallbackImageUrl(String fallbackImageUrl) {
        this.fallbackImageUrl = fallbackImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
