/*
 * Home screen that sends the user to a per-service download screen, chosen by a grid tap, by text
 * shared into the app, or by tapping a clipboard notification. All three paths use the same
 * numeric codes. On API 23 and later, checkPermissionAndOpen asks for the two storage permissions
 * and, once they are granted, opens the screen at once or later from onRequestPermissionsResult;
 * older versions open it directly. The text to pass on lives in the shared copiedText field,
 * filled from the launch extras in setupViews and sent by most open methods as the "CopyIntent"
 * extra. A clipboard listener turns supported copied links into a notification whose tap
 * relaunches this activity with the link, which starts the cycle again.
 */
package com.cd.statussaver.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.allinone.video.downloader.allvideodownloader.R;
import com.cd.statussaver.adapter.AppAdapter;
import com.cd.statussaver.databinding.ActivityMainBinding;
import com.cd.statussaver.model.AppModel;
import com.cd.statussaver.util.AdHelper;
import com.cd.statussaver.util.AppUtils;
import com.cd.statussaver.util.ClipChangeListener;
import com.cd.statussaver.util.LanguageStore;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the click callback for the grid adapter and for the five menu rows registered in
 * setupViews; the language row has its own listener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, AppAdapter.OnAppClickListener {

    Toolbar toolbar;
    /**
     * Assigned in onCreate before setupViews, which reads every view through it, so setupViews
     * cannot run earlier.
     */
    ActivityMainBinding binding;
    /**
     * Self reference used as the Context for intents, permission checks and notifications; it
     * stays null until onCreate assigns it.
     */
    MainActivity hostActivity;
    /**
     * True for about one second after a back press; onBackPressed reads it to spot a second press
     * within that window.
     */
    boolean backPressedOnce = false;
    /**
     * Both storage permissions are checked together, and a screen opens right away only when
     * neither is missing.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds the key of the extra most recently visited by the loop in setupViews.
     */
    String extraKey = "";
    private ClipboardManager clipboardManager;
    /**
     * Added in setupViews, removed in onDestroy.
     */
    private ClipChangeListener clipChangeListener;
    /**
     * The text handed to the per-service screens. It is set from the launch extras in setupViews
     * and narrowed to the first URL by the likee branch of handleUrl. It keeps its value until the
     * next setupViews, so later grid taps send the same text again, or an empty string when
     * nothing was captured.
     */
    String copiedText = "";
    /**
     * Saves the chosen language code when a row in the language dialog is tapped.
     */
    LanguageStore languageStore;

    // Apps shown in the grid: logo and name

    private List<AppModel> getAppList(){
        // The list order is the grid order. Each icon resource also acts as the key that
        // onAppClick switches on, and every entry here has a matching case there. The 13 entries
        // in a 3-column grid make 5 rows, the last holding one app.
        List<AppModel> models = new ArrayList<>();
        models.add(new AppModel(R.drawable.tiktok_logo, getString(R.string.tiktok_app_name)));
        models.add(new AppModel(R.drawable.likee_logo, getString(R.string.likee_app_name)));
        models.add(new AppModel(R.drawable.ic_facebook, getString(R.string.facebook_app_name)));
        models.add(new AppModel(R.drawable.insta_logo, getString(R.string.insta_app_name)));
        models.add(new AppModel(R.drawable.whatsapp_logo, getString(R.string.whatsapp_app_name)));
        models.add(new AppModel(R.drawable.vimeo, getString(R.string.vimeo_app_name)));
        models.add(new AppModel(R.drawable.funimate, getString(R.string.funimate_app_name)));
        models.add(new AppModel(R.drawable.josh, getString(R.string.josh_app_name)));
        models.add(new AppModel(R.drawable.rizzle, getString(R.string.rizzle_app_name)));
        models.add(new AppModel(R.drawable.sharechat, getString(R.string.sharechat_app_name)));
        models.add(new AppModel(R.drawable.snack, getString(R.string.snack_app_name)));
        models.add(new AppModel(R.drawable.moj, getString(R.string.moj_app_name)));
        models.add(new AppModel(R.drawable.tumblr, getString(R.string.tumbler_app_name)));
        return models;
    }

    /**
     * Substrings are tested in this order and only the first match counts. For example, text
     * containing both "reddit" and "tumblr" opens the reddit screen, because that branch comes
     * first. Text matching none of them opens nothing.
     */
    private void handleUrl(String url) {


        // A null url throws at the first contains call; this catch prints the trace and opens
        // nothing.
        try {
            if (url.contains("likee")) {
                try {
                    // Shared text can wrap the link in other words, so only the first extracted
                    // URL is kept. If no URL is found, get(0) throws, the empty catch swallows it,
                    // and copiedText keeps its earlier value.
                    copiedText = extractUrls(url).get(0);
                    Log.d("LIKEEEEE MAIN", copiedText);
                } catch (Exception e) {
                }

                // Runtime permissions start at API 23 (M), so only those versions go through the
                // permission check. Earlier versions open the screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(100);
                } else {
                    openLikee();
                }
            } else if (url.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(101);
                } else {
                    openInstagram();
                }
            } else if (url.contains("facebook.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(104);
                } else {
                    openFacebook();
                }
            } else if (url.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(103);
                } else {
                    openTikTok();
                }
            } else if (url.contains("sck.io")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(107);
                } else {
                    openSnack();
                }
            } else if (url.contains("sharechat")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(109);
                } else {
                    openShareChat();
                }
            } else if (url.contains("myjosh")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(112);
                } else {
                    openJosh();
                }
            } else if (url.contains("vimeo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(114);
                } else {
                    openVimeo();
                }
            } else if (url.contains("rizzle")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(116);
                } else {
                    openRizzle();
                }
            } else if (url.contains("funimate")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(118);
                } else {
                    openFunimate();
                }
            } else if (url.contains("mojapp")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(102);
                } else {
                    openMoj();
                }
            } else if (url.contains("soundcloud")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(113);
                } else {
                    openSoundCloud();
                }
            } else if (url.contains("reddit")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(111);
                } else {
                    openReddit();
                }
            } else if (url.contains("tumblr")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(106);
                } else {
                    openTumblr();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false after requesting missing permissions. The screen is then opened from
     * onRequestPermissionsResult with the same code, so the two code tables must stay in step.
     * Returns true when everything is granted, even for codes that map to no screen here: 0, 110
     * and 117.
     */
    private boolean checkPermissionAndOpen(int code) {
        // Collects only the permissions not yet granted, so the system prompt asks for just those.
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(hostActivity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        if (!list.isEmpty()) {
            // The screen code doubles as the request code, which is how onRequestPermissionsResult
            // knows which screen to open once the user answers.
            ActivityCompat.requestPermissions(hostActivity, list.toArray(new String[list.size()]), code);

            return false;
        } else if (code == 100) {
            openLikee();
        } else if (code == 101) {
            openInstagram();
        } else if (code == 102) {
            openMoj();
        } else if (code == 103) {
            openTikTok();
        } else if (code == 104) {
            openFacebook();
        } else if (code == 105) {
            openGallery();
        } else if (code == 106) {
            openTumblr();
        } else if (code == 107) {
            openSnack();
        } else if (code == 108) {
            openPinterest();
        } else if (code == 109) {
            openShareChat();
        } else if (code == 111) {
            openReddit();
        } else if (code == 112) {
            openJosh();
        } else if (code == 113) {
            openSoundCloud();
        } else if (code == 114) {
            openVimeo();
        } else if(code == 115){
            openWhatsapp();
        } else if (code == 116) {
            openRizzle();
        } else if (code == 117) {

        } else if (code == 118) {
            openFunimate();
        }
        return true;
    }

    /**
     * Scans the text with a case-insensitive pattern: a scheme, then "//" or backslashes, then a
     * run of allowed characters. Whitespace is not an allowed character, so it ends a match.
     * Matches come back in the order they appear, and the list is empty when there are none. For
     * text holding one link between words, the list holds just the link.
     */
    public static List<String> extractUrls(String str) {
        List<String> result = new ArrayList<>();
        // The pattern is compiled again on every call, because the method keeps no static Pattern.
        Matcher m = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE).matcher(str);

        while (m.find()) {
            result.add(str.substring(m.start(0), m.end(0)));
        }
        return result;
    }

    /**
     * Posts a notification only when the link contains one of these substrings; otherwise it
     * returns quietly. Tapping the notification restarts this activity with the link in the
     * "Notification" extra. setupViews then keeps it as copiedText and passes it to handleUrl.
     */
    public void showClipNotification(String link) {

        // This list is not the same as the substrings in handleUrl. Links with "soundcloud" or
        // "reddit" post no notification, and "roposo" is accepted here even though handleUrl has
        // no branch for it.
        if (!link.contains("instagram.com") && !link.contains("facebook.com") && !link.contains("tiktok.com") && !link.contains("mojapp") && !link.contains("likee") && !link.contains("tumblr") && !link.contains("sck.io") && !link.contains("roposo") && !link.contains("sharechat") && !link.contains("myjosh")&& !link.contains("vimeo")&& !link.contains("rizzle")&& !link.contains("funimate")) {
            return;
        }

        // CLEAR_TOP removes any screens stacked above an existing MainActivity in the task, so the
        // tap brings the user back to the home screen.
        Intent notificationIntent = new Intent(hostActivity, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("Notification", link);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_UPDATE_CURRENT puts this
        // link into one that was not sent yet.
        PendingIntent intent = PendingIntent.getActivity(hostActivity, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) hostActivity.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name both come from the app_name string. The same id is passed to
            // the builder and to setChannelId, so the notification lands on this channel. Creating
            // a channel whose id already exists is allowed on every call.
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);

            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            manager.createNotificationChannel(channel);
        }
        // DEFAULT_ALL is sound, vibration and lights. PRIORITY_HIGH sets importance on devices
        // before channels existed. Together with the full-screen intent, this makes the
        // notification pop up over other apps.
        Notification notification = (new NotificationCompat.Builder(hostActivity, getResources().getString(R.string.app_name))).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher_round).setColor(getResources().getColor(R.color.black)).setLargeIcon(BitmapFactory.decodeResource(hostActivity.getResources(), R.mipmap.ic_launcher_round)).setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_HIGH).setContentTitle("Copied text").setContentText(link).setChannelId(getResources().getString(R.string.app_name)).setFullScreenIntent(intent, true).build();

        // The fixed id 1 makes each new link replace the previous notification instead of adding
        // another.
        manager.notify(1, notification);
    }

    @Override
    public void onAppClick(AppModel model) {


        // The tapped entry is identified by its icon resource. Each case uses the same code as
        // handleUrl, and that code must match checkPermissionAndOpen and
        // onRequestPermissionsResult. An icon with no case here does nothing when tapped.
        switch (model.getIconRes()) {

            case R.drawable.likee_logo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(100);
                } else {
                    openLikee();
                }
                break;
            case R.drawable.moj:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(102);
                } else {
                    openMoj();
                }
                break;
            case R.drawable.snack:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(107);
                } else {
                    openSnack();
                }
                break;
            case R.drawable.sharechat:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(109);
                } else {
                    openShareChat();
                }
                break;
            case R.drawable.josh:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(112);
                } else {
                    openJosh();
                }
                break;
            case R.drawable.vimeo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(114);
                } else {
                    openVimeo();
                }
                break;
            case R.drawable.rizzle:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(116);
                } else {
                    openRizzle();
                }
                break;
            case R.drawable.funimate:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(118);
                } else {
                    openFunimate();
                }
                break;
            case R.drawable.ic_facebook:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(104);
                } else {
                    openFacebook();
                }
                break;
            case R.drawable.insta_logo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(101);
                } else {
                    openInstagram();
                }
                break;
            case R.drawable.pinterest:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(108);
                } else {
                    openPinterest();
                }
                break;
            case R.drawable.tiktok_logo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(103);
                } else {
                    openTikTok();
                }
                break;
            case R.drawable.tumblr:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionAndOpen(106);
                } else {
                    openTumblr();
                }
                break;
            case R.drawable.whatsapp_logo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The WhatsApp screen uses code 115 and, unlike most screens, gets no
                    // "CopyIntent" extra.
                    checkPermissionAndOpen(115);
                } else {
                    openWhatsapp();
                }
                break;
        }
    }

    /**
     * Most open methods share this pattern: start the target screen and pass the current
     * copiedText as "CopyIntent". The value may be an empty string but is never null when it comes
     * from setupViews' else branch.
     */
    public void openFacebook() {
        Intent intent = new Intent(hostActivity, FacebookActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openFunimate() {
        Intent intent = new Intent(hostActivity, FunimateActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    /**
     * The gallery screen gets no copied text. Its code 105 is reached only from the menu row in
     * onClick.
     */
    public void openGallery() {
        startActivity(new Intent(hostActivity, GalleryActivity.class));
    }

    public void openInstagram() {
        Intent intent = new Intent(hostActivity, InstagramActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openJosh() {
        Intent intent = new Intent(hostActivity, JoshActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openLikee() {
        Intent intent = new Intent(hostActivity, LikeeActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openMoj() {
        Intent intent = new Intent(hostActivity, MojActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openPinterest() {
        Intent intent = new Intent(hostActivity, PinterestActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openReddit() {
        Intent intent = new Intent(hostActivity, RedditActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openRizzle() {
        Intent intent = new Intent(hostActivity, RizzleActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openShareChat() {
        Intent intent = new Intent(hostActivity, ShareChatActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // On a second press inside the window, the home screen is launched rather than finishing
        // this activity, so MainActivity stays in its task. The flag and the toast below still run
        // on that press.
        if (backPressedOnce) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
        backPressedOnce = true;
        AppUtils.showToast(hostActivity, getResources().getString(R.string.pls_bck_again));
        // A Handler made on the main thread resets the flag after 1000 ms. Each press posts its
        // own reset. With presses at 0 ms and 600 ms, the second launches home; with presses at 0
        // ms and 1200 ms, the flag was cleared at 1000 ms, so the second press only shows the
        // toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 1000);
    }

    @Override
    public void onClick(View view) {
        // The gallery case returns where the others break. Both simply leave the method.
        switch (view.getId()) {


            case R.id.rvAbout:
                startActivity(new Intent(hostActivity, AboutUsActivity.class));
                break;

            case R.id.rvGallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Code 105 opens the gallery either right away or after the permission answer.
                    checkPermissionAndOpen(105);
                    return;
                }
                openGallery();
                return;


            case R.id.rvMoreApp:
                AppUtils.openDeveloperPage(hostActivity);
                break;

            case R.id.rvRateApp:
                AppUtils.rateApp(hostActivity);
                break;

            case R.id.rvShareApp:
                AppUtils.shareApp(hostActivity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Must be set before the banner ad load and setupViews, because both use it as their
        // Context.
        hostActivity = this;

        languageStore = new LanguageStore(this);
        AdHelper.loadBannerAd(hostActivity, binding.adContainer);

        // The toolbar is looked up by id in the layout just inflated through the binding, then
        // installed as the action bar.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupViews();
    }

    /**
     * Only the first result is checked, and it belongs to whichever permission was missing first.
     * The screen opens only if that one was granted. Codes 0 and 117 open nothing.
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] requestedPermissions, int[] grantResults) {

        if (code == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (code == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (code == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMoj();
            }
        } else if (code == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (code == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (code == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        } else if (code == 106) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTumblr();
            }
        } else if (code == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSnack();
            }
        } else if (code == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPinterest();
            }
        } else if (code == 109) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openShareChat();
            }
        } else if (code == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openReddit();
            }
        } else if (code == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openJosh();
            }
        } else if (code == 113) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSoundCloud();
            }
        } else if (code == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openVimeo();
            }
        } else if (code == 115) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWhatsapp();
            }
        }  else if (code == 116) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openRizzle();
            }
        } else if (code == 117) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        } else if (code == 118) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFunimate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard manager is fetched again on resume. The listener added in setupViews stays
        // registered until onDestroy.
        hostActivity = this;
        // The listener's anonymous class reads this field on each clip change, so it always uses
        // the most recently fetched manager.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // clipboardManager is null only if the system service was unavailable. In that case no
        // listener was added in setupViews.
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangeListener);
        }
        super.onDestroy();
    }

    public void openSnack() {
        Intent intent = new Intent(hostActivity, SnackVideoActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openSoundCloud() {
        Intent intent = new Intent(hostActivity, SoundActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openTikTok() {
        Intent intent = new Intent(hostActivity, TikTokActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openTumblr() {
        Intent intent = new Intent(hostActivity, TumblerActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openVimeo() {
        Intent intent = new Intent(hostActivity, VimeoActivity.class);
        intent.putExtra("CopyIntent", copiedText);
        startActivity(intent);
    }

    public void openWhatsapp() {
        startActivity(new Intent(hostActivity, WhatsappActivity.class));
    }

    /**
     * Every extra in the launch intent goes to handleUrl, so several matching extras can each
     * start a screen. The EXTRA_TEXT and "Notification" values are kept as copiedText. Any other
     * key clears copiedText first. Bundle.getString returns null for a non-string extra, and
     * handleUrl absorbs that.
     */
    public void setupViews() {
        // Fetched here too, because onResume runs after onCreate and setupViews needs the manager
        // to register the listener.
        clipboardManager = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (hostActivity.getIntent().getExtras() != null) {
            Iterator<String> it = hostActivity.getIntent().getExtras().keySet().iterator();
            while (it.hasNext()) {
                extraKey = it.next();
                String extraValue = hostActivity.getIntent().getExtras().getString(extraKey);
                // A share intent carries its text in EXTRA_TEXT and a notification tap carries it
                // in "Notification"; only these two keep their value as copiedText.
                if (extraKey.equals(Intent.EXTRA_TEXT) || extraKey.equals("Notification")) {
                    copiedText = hostActivity.getIntent().getExtras().getString(extraKey);
                    handleUrl(extraValue);
                } else {
                    copiedText = "";
                    handleUrl(extraValue);
                }
            }
        }
        if (clipboardManager != null) {
            clipChangeListener = new ClipChangeListener() {
                public void onPrimaryClipChanged() {
                    try {
                        // An empty or non-text clip makes getPrimaryClip or getText return null.
                        // The resulting exception is caught and printed, so no notification is
                        // posted.
                        showClipNotification(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The listener is registered once per activity instance and fires on every copy while
            // it stays registered.
            clipboardManager.addPrimaryClipChangedListener(clipChangeListener);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 0 matches no screen, so this only prompts for any missing storage permission at
            // startup. The answer opens nothing, but later taps then find the permissions granted
            // and open directly.
            checkPermissionAndOpen(0);
        }
        binding.rvGallery.setOnClickListener(this);
        binding.rvAbout.setOnClickListener(this);
        binding.rvShareApp.setOnClickListener(this);
        binding.rvRateApp.setOnClickListener(this);
        binding.rvMoreApp.setOnClickListener(this);

        // Three columns fit the 13 apps into five rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The activity is passed as the adapter's listener, so a tap on a cell ends up in
        // onAppClick.
        AppAdapter adapter = new AppAdapter(getAppList(), this);
        binding.recyclerView.setAdapter(adapter);

        binding.rvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet uses the SheetDialog style. Its rows are looked up only after
                // setContentView has inflated dialog_language.
                final BottomSheetDialog dialog = new BottomSheetDialog(MainActivity.this, R.style.SheetDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_language);
                TextView tv_english = dialog.findViewById(R.id.tv_english);
                TextView tv_hindi = dialog.findViewById(R.id.tv_hindi);
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvArabic = dialog.findViewById(R.id.tvArabic);
                dialog.show();

                tv_english.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setLanguage calls finish(), but that only schedules the teardown, so
                        // saveLanguage on the next line still runs in the same click.
                        setLanguage("en");
                        languageStore.saveLanguage("en");
                    }
                });
                tv_hindi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLanguage("hi");
                        languageStore.saveLanguage("hi");
                    }
                });
                tvArabic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLanguage("ar");
                        languageStore.saveLanguage("ar");
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Runs each time setupViews does, including after every language change, because
        // setLanguage starts a fresh MainActivity.
        AppUtils.createFolders();
    }

    public void setLanguage(String lang) {
        // The locale is built from a bare two-letter language code with no country, such as "hi".
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // Changes the configuration of this app's Resources, so strings loaded afterwards come
        // from the chosen language.
        res.updateConfiguration(conf, dm);
        // A new MainActivity is started and this one finished, so the layout is inflated again
        // with the new locale. The new intent has no extras, so setupViews sends no text to
        // handleUrl and copiedText is left as set by its else branch.
        Intent refresh = new Intent(this, MainActivity.class);
        startActivity(refresh);
        finish();
    }

}
