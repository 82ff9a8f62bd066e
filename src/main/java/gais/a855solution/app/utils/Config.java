/*
 * String constants shared across the app as keys and names; SHARED_PREF is the preferences file
 * that AppLoginReference opens.
 */
package gais.a855solution.app.utils;

public class Config {

    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final String TO_STUDENT_SELECT = "TO_STUDENT_SELECT";
    public static final String TO_STUDENT_SCHEDUL = "TO_STUDENT_SCHEDUL";
    public static final String TO_STUDENT_HOMEWORK = "TO_STUDENT_HOMEWORK";
    public static final String TO_STUDENT_SCORE = "TO_STUDENT_SCORE";
    public static final String SHARED_PREF = "ah_firebase";
    public static final String ONE_SIGNAL_TAG_KEY = "ParentID";
}
