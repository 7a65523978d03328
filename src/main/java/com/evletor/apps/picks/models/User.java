/*
 * Exposes a Parse user stored under the _User class through typed accessors for profile, league,
 * region, verification, avatar, home branch and favorite team values. Each getter reads its value
 * from the object's key-value store on every call, sometimes copying it into a field, so the store
 * stays the source of truth and the fields only mirror the last read. Most setters write with put,
 * which changes only the local object, because nothing here saves it. Static helpers return the
 * signed-in user and a user query capped at a shared limit.
 */
package com.evletor.apps.picks.models;

import com.evletor.apps.picks.utils.Constant;
import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/*
**
* This is the 'User' class.  It is a subclass of ParseUser, which
* is itself a subclass of ParseObject.
**
* <p/>
* We create a Subclass for each Parse object.  This allows you to
* access the fields of your objects with accessors and mutators.
**/

@ParseClassName("_User")
//where the name of the custom class matches the name of the custom object
public class User extends ParseUser {
    /**
     * Constants for ParseQueries
     */
    public static final String PARSE_KEY_FULL_NAME = "realName";
    public static final String PARSE_KEY_LEGAL_FIRST_NAME = "firstName";
    public static final String PARSE_KEY_LEGAL_LAST_NAME = "lastName";
    public static final String PARSE_KEY_HOME_BRANCH_ID = "homeBranchId";
    public static final String PARSE_KEY_FAVORITE_TEAMS = "favoriteTeams";

    public static final String PARSE_KEY_USER_TYPE = "userType";

    private String userType;
    public static final String PARSE_KEY_USER_LEAGUE = "league";
    public static final String PARSE_KEY_USER_LEAGUES = "leagues";

    private League league;

    /**
     * This list starts empty, but every getLeagues call replaces it.
     */
    private List<League> leagues = new ArrayList<>();

    public static final String PARSE_KEY_USER_REGION = "region";

    public static final String PARSE_KEY_EMAIL_VERIFIED = "emailVerified";
    public static final String PARSE_KEY_LAST_VERIFICATION_EMAIL = "lastVerificationEmailSent";
    public static final String PARSE_KEY_AVATAR_FILE = "avatarFile";

    private String mName;
    private String mLegalFirstName;
    private String mLegalLastName;
    private ParseFile mAvatarFile;


    /**
     * In case we ad addition fields for the User model we can define
     * getters/setter here.  If the variable is a simple type you can
     * set it directly and if it is an object you have to create it
     * and then add it to ths ParseUser.
     **/

    public void setRegion(String region) {
        // region is required
        if (region != null) {
            // A null region is only logged; the value already stored stays as it is, so this
            // method cannot clear the region.
            this.put(PARSE_KEY_USER_REGION, region);
        } else {
            Timber.e("User::setRegion:: region == NULL, this.region will be set to null");
        }
    }

    public String getmName() {
        mName = getString(PARSE_KEY_FULL_NAME);
        // A missing name comes back as an empty string instead of null; the two legal-name getters
        // below do the same.
        if (mName == null) {
            mName = "";
        }
        return mName;
    }

    public String getLegalFirstName() {
        mLegalFirstName = getString(PARSE_KEY_LEGAL_FIRST_NAME);
        if (mLegalFirstName == null) {
            mLegalFirstName = "";
        }
        return mLegalFirstName;
    }

    public String getLegalLastName() {
        mLegalLastName = getString(PARSE_KEY_LEGAL_LAST_NAME);
        if (mLegalLastName == null) {
            mLegalLastName = "";
        }
        return mLegalLastName;
    }

    public String getUsernameWithAt() {
        // There is no null check, so a user without a username yields the text "@null".
        return "@" + getUsername();
    }


    ////////////////////////////////////////////////////////////////////

    public List<League> getLeagues() {
        leagues = getList(PARSE_KEY_USER_LEAGUES);
        // A missing key and an empty list are handled the same way: both are logged and replaced
        // with a new empty list, so this never returns null.
        if (leagues == null || leagues.isEmpty()) {
            Timber.e("User::getLeagues:: league == NULL || size = 0, getLeagues is null or empty");
            leagues = new ArrayList<League>();
        }
        return leagues;
    }

    public League getLeague() {
        league = (League) getParseObject(PARSE_KEY_USER_LEAGUE);
        // Unlike getLeagues, a missing league is logged and still returned as null, so callers
        // must check for null.
        if (league == null) {
            Timber.e("User::getLeague:: league == NULL, getLeague is null");
        }
        return league;
    }

    public boolean ismEmailVerified() {
        boolean mEmailVerified = false;
        try {
            // Any exception while reading the flag is logged, and the user is reported as not
            // verified.
            mEmailVerified = getBoolean(PARSE_KEY_EMAIL_VERIFIED);
        } catch (Exception exception) {
            Timber.e("User::ismEmailVerified::ERROR!! An exception occurred while calling  ismEmailVerified(). mEmailVerified will be false. error = %s"
                , exception.getLocalizedMessage());
        }
        return mEmailVerified;
    }

    public Date getLastVerificationEmailSent() {
        // Returns null when no send time is stored; the log line below does not change that.
        Date lastVerificationEmailSent = getDate(PARSE_KEY_LAST_VERIFICATION_EMAIL);
        if (lastVerificationEmailSent == null) {
            Timber.e("User::getLastVerificationEmailSent::ERROR!! lastVerificationEmailSent is null");
        }
        return lastVerificationEmailSent;
    }

    public ParseFile getAvatarFile() {
        mAvatarFile = getParseFile(PARSE_KEY_AVATAR_FILE);
        return mAvatarFile;
    }

    public List<Team> getFavoriteTeams() {
        List<Team> favoriteTeamList = new ArrayList<>();
        try {
            // An exception here is logged and the empty list is kept; a null result from a missing
            // key is replaced just below, so callers never get null.
            favoriteTeamList = getList(PARSE_KEY_FAVORITE_TEAMS);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        if (favoriteTeamList == null) {
            favoriteTeamList = new ArrayList<>();
        }
        return favoriteTeamList;
    }

    public void setAvatarFile(final ParseFile avatarFile) {
        if (avatarFile != null) {
            this.mAvatarFile = avatarFile;
            this.put(PARSE_KEY_AVATAR_FILE, avatarFile);
        } else {
            Timber.e("User::setmAvatarFile::ERROR!! avatarFile is null");
        }
    }

    public void setName(final String name) {
        // The field takes the argument even when it is null, but only non-null names are put into
        // the store; the next getmName call reads the stored name back anyway. The three setters
        // below follow the same pattern.
        this.mName = name;
        if (name != null) {
            this.mName = name;
            this.put(PARSE_KEY_FULL_NAME, name);
        }
    }

    public void setLegalFirstName(final String firstName) {
        this.mLegalFirstName = firstName;
        if (firstName != null) {
            this.mLegalFirstName = firstName;
            this.put(PARSE_KEY_LEGAL_FIRST_NAME, firstName);
        }
    }

    public void setLegalLastName(final String lastName) {
        this.mLegalLastName = lastName;
        if (lastName != null) {
            this.mLegalLastName = lastName;
            this.put(PARSE_KEY_LEGAL_LAST_NAME, lastName);
        }
    }

    public void setUserType(final String userType) {
        this.userType = userType;
        if (userType != null) {
            this.userType = userType;
            this.put(PARSE_KEY_USER_TYPE, userType);
        }
    }

    public void setLeague(final League league) {
        // Only the local field changes; nothing is put into the store, and the next getLeague call
        // overwrites this field with the stored value. setLeagues behaves the same way with
        // getLeagues.
        this.league = league;
    }

    public void setLeagues(final List<League> leagues) {
        this.leagues = leagues;
    }


    public void addFavoriteTeam(Team team) {
        // Appends without checking for duplicates, so adding the same team twice stores it twice,
        // then writes the whole list back.
        List<Team> favoriteTeams = getFavoriteTeams();
        favoriteTeams.add(team);
        try {
            put(PARSE_KEY_FAVORITE_TEAMS, favoriteTeams);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    public void removeFavoriteTeam(final Team team) {
        List<Team> favoriteTeams = getFavoriteTeams();
        try {
            for (Iterator<Team> iterator = favoriteTeams.iterator(); iterator.hasNext(); ) {
                Team favoriteTeam = iterator.next();
                // Matches teams by objectId, so every entry with that id is removed. A null team,
                // or a stored team with a null id, throws; the exception is caught below and the
                // list is not written back.
                if (favoriteTeam.getObjectId().equals(team.getObjectId())) {
                    iterator.remove();
                }
            }
            put(PARSE_KEY_FAVORITE_TEAMS, favoriteTeams);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    public void setHomeBranchId(final String branchID) {
        put(PARSE_KEY_HOME_BRANCH_ID, branchID);
    }

    public String getHomeBranchId() {
        // If get throws, for example a ClassCastException for a value that is not a String, the
        // error is logged and "" is returned; a null from get is returned as null.
        String homeBranchId = "";
        try {
            homeBranchId = (String) get(PARSE_KEY_HOME_BRANCH_ID);
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return homeBranchId;
    }


    /**
     * Returns the current Parse user as this app's User subclass.
     **/
    public static User getUser() {
        // When no user is signed in the result is null; otherwise the cast requires the current
        // user object to be an instance of this subclass.
        return (User) ParseUser.getCurrentUser();
    }

    public static ParseQuery<ParseUser> getQuery() {
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        // Each query built from this returns at most the shared limit of users.
        query.setLimit(Constant.PARSE_QUERY_LIMIT);
        return query;
    }
}
