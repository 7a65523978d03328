package com.evletor.apps.picks.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseFile;

/**
 * A UserProfile is a wrapper model class for Users, stripped down to reference
 * only the essential values. This allows for use in RecyclerViews and other
 * views that require quick and responsive Users lists.
 */

public class UserProfile implements Parcelable {
    private String userObjectId;
    private String name;
    private String nickNameWithAt;
    private String rank;
    private String totalPoints;
    private ParseFile userAvatarParseFile;
    private User user;

    /**
     * Constructor for the UserProfile that allows for initialization via individual attributes
     *
     * @param userObjectId,         user id
     * @param userName,             name of the user
     * @param userNickName          nickname with the @ prefix
     * @param userAvatarParseFile,  parseFile of the user's avatar, may be null
     * @param rank,                 Users rank associated with the leaderboard this object belongs to
     * @param totalPoints,          Users total points associated with the leaderboard this object belongs to
     */
    public UserProfile(
        final String userObjectId,
        final String userName,
        final String userNickName,
        final ParseFile userAvatarParseFile,
        final String rank,
        final String totalPoints
    ) {
        this.userObjectId = userObjectId;
        this.name = userName;
        this.nickNameWithAt = userNickName;
        this.userAvatarParseFile = userAvatarParseFile;
        this.rank = rank;
        this.totalPoints = totalPoints;
    }

    /**
     * Constructor for the UserProfile that takes its attributes from a User
     *
     * @param user, the user to convert into a UserProfile
     */
    public UserProfile(final User user, final String rank, final String totalPoints) {
        // The name falls back to "" through getmName. The nickname is "@" plus the username, so a
        // null username gives "@null".
        this(
            user.getObjectId(),
            user.getmName(),
            user.getUsernameWithAt(),
            user.getAvatarFile(),
            rank,
            totalPoints
        );
        // Only this constructor keeps the User. With the attribute constructor, getUser returns
        // null.
        this.user = user;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public String getName() {
        return name;
    }

    public String getNickNameWithAt() {
        return nickNameWithAt;
    }

    public String getRank() {
        return rank;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getUserAvatarUrl() {
        // Returns an empty string rather than null when there is no avatar, so callers never get a
        // null URL.
        return (userAvatarParseFile != null) ? userAvatarParseFile.getUrl() : "";
    }

    public User getUser() {
        return user;
    }

    //Parcelable constructor
    protected UserProfile(Parcel in) {
        // The read order must match writeToParcel exactly: five strings, then avatar, then user.
        this.userObjectId = in.readString();
        this.name = in.readString();
        this.nickNameWithAt = in.readString();
        this.rank = in.readString();
        this.totalPoints = in.readString();
        // Each class's own loader is used so the right types are rebuilt. A null written by
        // writeParcelable reads back as null.
        userAvatarParseFile = in.readParcelable(ParseFile.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userObjectId);
        dest.writeString(this.name);
        dest.writeString(this.nickNameWithAt);
        dest.writeString(this.rank);
        dest.writeString(this.totalPoints);
        dest.writeParcelable(this.userAvatarParseFile, flags);
        dest.writeParcelable(this.user, flags);
    }
}
