/*
 * Carries the data for one interstitial ad (image link, destination link, correlation id, campaign
 * object id and campaign name) as a Parcelable, so it can pass between Android components through
 * a Parcel. writeToParcel and the Parcel constructor write and read the five strings in one fixed
 * order, and CREATOR rebuilds instances from that order. The getters and setters only hold the
 * values.
 */
package com.evletor.apps.picks.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInterstitialObject implements Parcelable {

    private String imageURL;
    private String destinationURL;
    private String correlationID;
    private String campaignObjID;
    private String campaignName;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getDestinationURL() {
        return destinationURL;
    }

    public void setDestinationURL(String destinationURL) {
        this.destinationURL = destinationURL;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public String getCampaignObjID() {
        return campaignObjID;
    }

    public void setCampaignObjID(String campaignObjID) {
        this.campaignObjID = campaignObjID;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    /**
     * The no-argument constructor leaves all five fields null, for callers that fill them through
     * the setters.
     */
    public AdInterstitialObject() {
    }

    public AdInterstitialObject(final String imageURL, final String destinationURL,
                                final String correlationID, final String campaignObjID,
                                final String campaignName) {

        this.setImageURL(imageURL);
        this.setDestinationURL(destinationURL);
        this.setCorrelationID(correlationID);
        this.setCampaignObjID(campaignObjID);
        this.setCampaignName(campaignName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. Swapping two reads
     * would put, for example, the destination link into imageURL with no error. Null strings come
     * back as null, because writeString and readString carry nulls.
     */
    protected AdInterstitialObject(Parcel in) {
        imageURL = in.readString();
        destinationURL = in.readString();
        correlationID = in.readString();
        campaignObjID = in.readString();
        campaignName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageURL);
        dest.writeString(destinationURL);
        dest.writeString(correlationID);
        dest.writeString(campaignObjID);
        dest.writeString(campaignName);
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild instances and
     * arrays of them.
     */
    public static final Creator<AdInterstitialObject> CREATOR = new Creator<AdInterstitialObject>() {
        @Override
        public AdInterstitialObject createFromParcel(Parcel in) {
            return new AdInterstitialObject(in);
        }

        @Override
        public AdInterstitialObject[] newArray(int size) {
            return new AdInterstitialObject[size];
        }
    };

    @Override
    public String toString() {
        return "AdInterstitialObject{" +
                "imageURL='" + imageURL + '\'' +
                ", destinationURL='" + destinationURL + '\'' +
                ", correlationID='" + correlationID + '\'' +
                ", campaignObjID='" + campaignObjID + '\'' +
                ", campaignName='" + campaignName + '\'' +
                '}';
    }
}
