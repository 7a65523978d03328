/*
 * Holds one team news item that Jackson fills from the JSON keys named in the @JsonProperty
 * annotations, and that Android components pass to each other as a Parcelable. Jackson writes the
 * private fields directly, so fields that only have a getter, such as newsID, are still filled.
 * The parcel constructor and writeToParcel must handle the fields in the same order, and each
 * nullable Long is preceded by a presence byte.
 */
package com.evletor.apps.picks.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TeamNews implements Parcelable {

    @JsonProperty("newsID")
    private Long newsID;
    @JsonProperty("source")
    private String source;
    @JsonProperty("articleURL")
    private String articleURL;
    @JsonProperty("date")
    private String date;
    @JsonProperty("ago")
    private String ago;
    @JsonProperty("title")
    private String title;
    @JsonProperty("content")
    private String content;
    @JsonProperty("teamAbbreviation")
    private String teamAbbreviation;
    @JsonProperty("originalSource")
    private String originalSource;
    @JsonProperty("originalSourceURL")
    private String originalSourceURL;
    @JsonProperty("playerID")
    private Long playerID;
    @JsonProperty("playerID2")
    private Long playerID2;
    @JsonProperty("teamAbbreviation2")
    private String teamAbbreviation2;


    /**
     * Jackson needs this no-argument constructor to create the object before it sets the annotated
     * fields, unless some other creator is declared.
     */
    public TeamNews() {
    }

    public Long getNewsID() {
        return newsID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setOriginalSourceURL(String originalSourceURL) {
        this.originalSourceURL = originalSourceURL;
    }

    public String getOriginalSourceURL() {
        return originalSourceURL;
    }

    public String getOriginalSource() {
        return originalSource;
    }

    public void setOriginalSource(String originalSource) {
        this.originalSource = originalSource;
    }

    public String getArticleURL() {
        return articleURL;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAgo() {
        return ago;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeamAbbreviation() {
        return teamAbbreviation;
    }

    public Long getPlayerID() {
        return playerID;
    }

    //Parcelable to pass this object through bundles
    //TEMPLATE PARCEL METHODS : START-------------------------------------------------------
    protected TeamNews(Parcel in) {
        // A byte of 0 means the writer saw a null newsID and wrote no long after it; any other
        // byte means a long follows. For example, null is sent as just 0, while 42 is sent as 1
        // and then 42.
        if (in.readByte() == 0) {
            newsID = null;
        } else {
            newsID = in.readLong();
        }
        // Strings are read in exactly the order writeToParcel writes them; swapping two lines on
        // either side would put values into the wrong fields without raising any error.
        source = in.readString();
        articleURL = in.readString();
        date = in.readString();
        ago = in.readString();
        title = in.readString();
        content = in.readString();
        teamAbbreviation = in.readString();
        originalSource = in.readString();
        originalSourceURL = in.readString();
        // Uses the same presence-byte scheme as newsID, and is read last because it is written
        // last.
        if (in.readByte() == 0) {
            playerID = null;
        } else {
            playerID = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no nullable long, so a flag byte goes first; passing a null newsID to
        // writeLong would throw a NullPointerException when it is unboxed.
        if (newsID == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(newsID);
        }
        parcel.writeString(source);
        parcel.writeString(articleURL);
        parcel.writeString(date);
        parcel.writeString(ago);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(teamAbbreviation);
        parcel.writeString(originalSource);
        parcel.writeString(originalSourceURL);
        if (playerID == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(playerID);
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<TeamNews> CREATOR = new Creator<TeamNews>() {
        @Override
        public TeamNews createFromParcel(Parcel in) {
            return new TeamNews(in);
        }

        @Override
        public TeamNews[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            return new TeamNews[size];
        }
    };
//TEMPLATE PARCEL METHODS : END---------------------------------------------------------
}
