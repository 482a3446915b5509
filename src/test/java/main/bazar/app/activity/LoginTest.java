package main.bazar.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import main.bazar.app.AppTest;
import main.bazar.app.mvvm.common.SharedData;

public class LoginTest extends AppTest {

    @Test
    public void memberLogsInThroughMpinToHome() {
        HomeActivity home = login("9876543210", "demo123", "1234");
        waitFor(() -> SharedData.userData != null);
        assertEquals("1001", SharedData.userData.getUser_id());
        assertNotNull(home);
    }
}
