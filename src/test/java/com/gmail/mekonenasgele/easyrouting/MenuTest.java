/*
 * Robolectric tests of the menu screens, driven through Screens' tap paths from a fresh launch().
 * They check which screen each row opens and which rows dial a USSD code at once. They also check
 * how package rows pass their code and caption to GiftOrMe, the Confirm and Gift flows, and where
 * Back goes from each screen. The last test builds screens directly from an intent, so it also
 * checks that Back forwards the lan extra.
 */
package com.gmail.mekonenasgele.easyrouting;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends Screens {

    @Test
    public void servicesRowsOpenTheirScreensAndBackClosesTheApp() {
        Class<?>[] screens = {Account.class, Packages.class, CRBT.class, DirectoryChange.class, ChangeLan.class, CallCenter.class};
        for (int row = 0; row < screens.length; row++) {
            // Each row starts from its own launch, since a tap leaves Services for another screen.
            assertEquals(screens[row], open(launch(), row).getClass());
        }
        Activity services = launch();
        services.onBackPressed();
        // Back finishes Services itself.
        assertTrue(services.isFinishing());
    }

    @Test
    public void accountRowsOpenTheFormsAndTheBalanceRowDials() throws InterruptedException {
        Class<?>[] forms = {Recharge.class, ThirdParty.class, Transfer.class, CallMeBack.class};
        for (int row = 0; row < forms.length; row++) {
            assertEquals(forms[row], open(launch(), 0, row).getClass());
        }
        Activity account = open(launch(), 0);
        // Account row 4 dials the balance code at once instead of opening a form.
        assertEquals("*804#", dialed(tap(account, 4)));
        // USSDCall hands over to Services about 2.5 s after dialing.
        finishHandOvers();
        // The hand-over is started from Account itself, so next follows it from there.
        assertEquals(Services.class, next(account).getClass());
    }

    @Test
    public void packageRowsOpenGiftOrMeWithTheirCodeAndText() {
        // Packages row, period row, package row; then the arrays that row reads.
        int[][] packages = {
                {0, 0, 2, R.array.ussdinternetdaily, R.array.pakageinternetdaily},
                {0, 1, 1, R.array.ussdinternetweekly, R.array.pakageinternetweekly},
                {0, 2, 7, R.array.ussdinternetmonthly, R.array.pakageinternetmonthly},
                {1, 0, 3, R.array.ussdvoicenight, R.array.pakagevoicenight},
                {1, 1, 1, R.array.ussdvoicemonth, R.array.pakagevoicemonth},
                {2, 0, 2, R.array.ussdsmsdaily, R.array.pakagesmsdaily},
                {2, 1, 1, R.array.ussdsmsweekly, R.array.pakagesmsweekly},
                {2, 2, 1, R.array.ussdsmsmonthly, R.array.pakagesmsmonthly}
        };
        for (int[] p : packages) {
            // p[2] picks the package row and also indexes the two arrays below.
            Activity giftOrMe = open(launch(), 1, p[0], p[1], p[2]);
            assertEquals(GiftOrMe.class, giftOrMe.getClass());
            // The code and caption extras must be the arrays' entries at that row, so row order
            // and array order must match.
            assertEquals(giftOrMe.getResources().getStringArray(p[3])[p[2]], giftOrMe.getIntent().getStringExtra("code"));
            assertEquals(giftOrMe.getResources().getStringArray(p[4])[p[2]], giftOrMe.getIntent().getStringExtra("caption"));
        }
    }

    @Test
    public void meConfirmsThePackageThenOkDialsItAndCancelGoesToServices() {
        // Packages, Internet, daily, package row 1, then GiftOrMe's row 0 opens Confirm directly.
        Activity confirm = open(launch(), 1, 0, 0, 1, 0);
        assertEquals("100 MB for a day", shown(confirm, R.id.labelConfirm));
        assertEquals("*999*1*1*1*1*2#", dialed(press(confirm, R.id.ButtonOK)));
        confirm.onBackPressed();
        // Back from Confirm returns to the package list it came from.
        assertEquals(Internet_daily.class, next(confirm).getClass());

        // Cancel skips the package lists and goes straight to Services.
        assertEquals(Services.class, next(press(open(launch(), 1, 0, 0, 1, 0), R.id.ButtonCancel)).getClass());
    }

    @Test
    public void giftConfirmsForTheTypedPhoneThenOkDialsIt() {
        // Packages, SMS, daily, package row 0, then GiftOrMe's row 1 opens Gift.
        Activity gift = open(launch(), 1, 2, 0, 0, 1);
        type(gift, R.id.textPhoneNumber, "91122334");
        press(gift, R.id.ButtonSend);
        // Nine digits fail the phone check, which shows phonemessage.
        assertEquals(gift.getString(R.string.phonemessage), shown(gift, R.id.labelError));

        type(gift, R.id.textPhoneNumber, "0911223344");
        // A valid phone makes Send open Confirm instead of dialing.
        Activity confirm = next(press(gift, R.id.ButtonSend));
        // Confirm adds a second line naming the gift phone.
        assertEquals("20 SMS for a day\nGift to 0911223344", shown(confirm, R.id.labelConfirm));
        // The gift code carries the typed phone.
        assertEquals("*999*1*2*3*1*1*0911223344*1#", dialed(press(confirm, R.id.ButtonOK)));
    }

    @Test
    public void callCenterRestoresAndBlocksSimsDialsPukAndOpensDirectoryAndHelp() {
        // The digit that follows the phone in each form's code: row 0 restores, row 1 blocks.
        String[] entries = {"1", "2"};
        for (int row = 0; row < entries.length; row++) {
            Activity form = open(launch(), 5, row);
            type(form, R.id.textPhoneNumber, "0911223344");
            type(form, R.id.textViewCode, "1234567890123");
            press(form, R.id.ButtonSend);
            // A voucher one digit short shows codemessage on these forms too.
            assertEquals(form.getString(R.string.codemessage), shown(form, R.id.labelError));
            type(form, R.id.textViewCode, "12345678901234");
            assertEquals("*805*0911223344*" + entries[row] + "#", dialed(press(form, R.id.ButtonSend)));
            form.onBackPressed();
        }
        // Call center row 2 dials at once instead of opening a form.
        assertEquals("*994#", dialed(tap(open(launch(), 5), 2)));
        assertEquals(DirectoryChange.class, open(launch(), 5, 3).getClass());
    }

    @Test
    public void helpShowsItsTextAndBackReturnsToCallCenter() {
        Activity help = open(launch(), 5, 4);
        assertEquals(help.getString(R.string.help), page(help));
        help.onBackPressed();
        assertEquals(CallCenter.class, next(help).getClass());
    }

    @Test
    public void vasAndReportOpenAndGoBack() {
        // VAS is built directly with a lan extra; Report gets no extra, and its Back returns to
        // MainActivity.
        Activity vas = Robolectric.buildActivity(VAS.class, new Intent().putExtra("lan", "en")).setup().get();
        vas.onBackPressed();
        assertEquals(Services.class, next(vas).getClass());
        Activity report = Robolectric.setupActivity(Report.class);
        report.onBackPressed();
        assertEquals(MainActivity.class, next(report).getClass());
    }

    @Test
    public void backOnEveryScreenGoesWhereItSaysCarryingTheLanguage() {
        // launch() runs MainActivity first, so the database and its starting rows exist for the
        // screens built directly below.
        launch();
        // GiftOrMe, Gift and Confirm go back to the class in this static field, so the table
        // expects SMS_weekly for all three.
        GiftOrMe.sender = SMS_weekly.class;
        Class<?>[][] backs = {
                {Account.class, Services.class}, {Recharge.class, Account.class}, {ThirdParty.class, Account.class},
                {Transfer.class, Account.class}, {CallMeBack.class, Account.class}, {Packages.class, Services.class},
                {Internet.class, Packages.class}, {Internet_daily.class, Internet.class},
                {Internet_weekly.class, Internet.class}, {Internet_monthly.class, Internet.class},
                {Voice.class, Packages.class}, {Voice_night.class, Voice.class}, {Voice_month.class, Voice.class},
                {SMS.class, Packages.class}, {SMS_daily.class, SMS.class}, {SMS_weekly.class, SMS.class},
                {SMS_monthly.class, SMS.class}, {GiftOrMe.class, SMS_weekly.class}, {Gift.class, SMS_weekly.class},
                {Confirm.class, SMS_weekly.class}, {CRBT.class, Services.class}, {CRBT_buy.class, CRBT.class},
                {CRBTChange.class, CRBT_buy.class}, {DirectoryChange.class, Services.class}, {Phone.class, Services.class},
                {CallCenter.class, Services.class}, {SimRestore.class, Account.class}, {SimBlock.class, Account.class},
                {Help.class, CallCenter.class}, {VAS.class, Services.class}
        };
        for (Class<?>[] back : backs) {
            // Every screen gets all the extras any of them reads, so each one can be built outside
            // its usual path.
            Intent intent = new Intent().putExtra("lan", "om").putExtra("code", "*1").putExtra("caption", "Tone")
                    .putExtra("phone", "0911223344");
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) back[0], intent).setup().get();
            screen.onBackPressed();
            Intent started = shadowOf(screen).getNextStartedActivity();
            // The failure message names the screen whose Back went elsewhere.
            assertEquals(back[0].getSimpleName(), back[1].getName(), started.getComponent().getClassName());
            // The stored language is en, so om shows that Back forwards the intent's extra.
            assertEquals("om", started.getStringExtra("lan"));
        }
    }
}
