package gais.a855solution.app.homework;

public class DeveloperKey {

    /**
     * Make sure to replace the key below with your own
     */

    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

}
