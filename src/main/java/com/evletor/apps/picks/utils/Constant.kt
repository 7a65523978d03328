/*
 * Holds the app's shared compile-time values: keys for Parse config and cloud results, cloud
 * function names, web page addresses built from one private base, navigation and request codes,
 * and image sizes. Everything is a const val, either at the top level or grouped in nested
 * objects, so callers read values without any instance. The compiler inlines each value into the
 * code that uses it, so a change reaches callers only when they are recompiled.
 */
package com.evletor.apps.picks.utils

/**
 * Silences the lint check for hard-coded strings, which nearly every value here is.
 */
@Suppress("HardCodedStringLiteral")
object Constant {

    // GENERIC NAVIGATION INFO
    const val DEFAULT_UNKNOWN_INT = 0
    const val DEFAULT_UNKNOWN = "Unknown"
    const val REGISTRATION_ACTIVITY = 4
    const val MAIN_BOTTOM_ACTIVITY = 7

    /**
     * Kept private and ending in a slash, so each page constant below is the base followed
     * directly by a file name, joined at compile time.
     */
    private const val BASE_URL = "https://app.sample-league.example:1337/public/"
    const val FAQ_LEADERBOARD_URL = BASE_URL + "faq_leaderboard_dark.html"
    const val FAQ_RESULTS_URL = BASE_URL + "faq_results_dark.html"
    const val FAQ_HOW_TO_PLAY_URL = BASE_URL + "rules_dark.html"

    const val CES_PACKAGE_ID = "com.exercise.CES"

    // PARSE
    const val PARSE_CONFIG_PARAM_TERMS = "termsLink"
    const val PARSE_CONFIG_PARAM_STIPULATIONS = "enableStipulations"
    const val CLOUD_PARAM_LEAGUE = "league"

    // week number the playoffs start
    const val PLAY_OFFS_WEEK = 19

    const val PARSE_QUERY_LIMIT = 999

    const val PARSE_PAGINATION_QUERY_LIMIT = 10000

    // CLOUD
    const val CLOUD_RETURN_PARAM_CURRENT_WEEK_IS_DOUBLE = "currentWeekDouble"


    //CLOUD FUNCTIONS
    const val CLOUD_FUNCTION_GET_TIEBREAKER_CORRECT_ANSWER = "getTiebreakerCorrectAnswer"
    /**
     * Each of these is only a function name string; nothing checks it at compile time, so a
     * misspelling shows up only when the call runs.
     */
    const val CLOUD_FUNCTION_PLAYER_INFO = "playerInfo"
    const val CLOUD_FUNCTION_TEAMS_NEWS = "teamNews"
    const val CLOUD_FUNCTION_TEAM_STANDINGS = "teamStandings"
    const val CLOUD_FUNCTION_BRANCH_LEAGUES = "getLeaguesForCESBranch"
    const val CLOUD_FUNCTION_LEAGUES_FOR_EMAIL = "getLeaguesForUserEmail"
    const val CLOUD_FUNCTION_JOIN_CES_LEAGUES = "joinCESLeagues"
    const val CLOUD_FUNCTION_CES_BRANCHES = "getCESBranches"
    const val CLOUD_FUNCTION_RESENDVERIFICATIONEMAIL = "resendVerificationEmail"
    const val CLOUD_FUNCTION_GENERATEDYNAMICLINK = "generateDynamicLinkForInvite"
    const val CLOUD_FUNCTION_GENERATELEAGUEINVITE = "generateLeagueInvite"
    const val CLOUD_FUNCTION_LOADMESSAGES = "loadMessages"
    const val CLOUD_FUNCTION_POSTMESSAGE = "postMessage"
    const val CLOUD_FUNCTION_PARSE_LOG_MESSAGES_SEEN = "logMessagesSeen"
    const val CLOUD_FUNCTION_DELETEMESSAGE = "deleteMessage"
    const val CLOUD_FUNCTION_JOINLEAGUEUSGININVITE = "joinLeague"
    const val CLOUD_FUNCTION_DELETE_USER_ACCOUNT = "deleteUserAccount"
    const val CLOUD_FUNCTION_GET_PICKS_FOR_USER = "getPicksForLeague"
    const val CLOUD_FUNCTION_GET_CODE = "getCode"
    const val CLOUD_FUNCTION_EXITLEAGUE = "exitLeague"
    const val CLOUD_FUNCTION_SETTIEBREAKERFORWEEK = "setTiebreakerForThisWeek"
    const val CLOUD_FUNCTION_GET_PICKS_STATS = "getPicksStats"
    const val CLOUD_FUNCTION_GETCURRENTWEEKDATA = "getCurrentWeekData"
    const val CLOUD_FUNCTION_GETPLACENUMBERFORSTANDINGS = "getPlaceNumberForStandings"
    const val CLOUD_FUNCTION_GET_COMPLETED_PICK_FOR_OTHER_USERS = "getCompletedPicksForOtherUser"
    const val CLOUD_FUNCTION_CHECK_DOUBLE_PRIZE_WEEK = "isDoubleWeek"
    const val CLOUD_FUNCTION_LOG_AD_EVENTS = "logAdEvents"
    const val CLOUD_FUNCTION_DELETE_USER_FROM_LEAGUE = "kickFromLeague"

    object PushNotification {
        /**
         * Both values carry the object's name as a prefix, which keeps them distinct from other
         * string keys.
         */
        const val CHANNEL_ID = "PushNotification.CHANNEL_ID"
        const val PUSH_NOTIFICATION_EXTRA =
            "PushNotification.PUSH_NOTIFICATION_EXTRA"
    }

    object League {
        /**
         * Weekly is 1 and season is 2 here and in LeaderBoard as well, so values from the two
         * objects compare equal.
         */
        const val WEEKLY_LEAGUE_INDEX = 1
        const val SEASON_LEAGUE_INDEX = 2
    }

    object LeaderBoard {
        const val WEEKLY_LEADER_BOARD = 1
        const val SEASON_LEADER_BOARD = 2
    }

    const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    const val MINIMUM_LAUNCH_INDEX_BEFORE_RATE_APP = 4

    /**
     * Crop output is a square of 128 by 128.
     */
    const val CROPPED_IMAGE_FINAL_WIDTH = 128
    const val CROPPED_IMAGE_FINAL_HEIGHT = 128

    object Logging {
        const val NETWORK_LOGGING_TAG = "Network"
    }
}
