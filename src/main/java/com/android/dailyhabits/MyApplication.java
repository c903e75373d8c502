/*
 * Initializes the app's shared services once, and only in the main process: logging, the analytics
 * and share SDKs, the date-time library, the greenDAO database session and a background trace
 * service. The database is seeded from a bundled asset before the open helper opens it, so the
 * first open reuses the shipped file rather than starting with an empty one. Other code reaches
 * the session through the static instance that onCreate sets. attachBaseContext installs multidex
 * before onCreate runs.
 */
package com.android.dailyhabits;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.dailyhabits.dao.DaoMaster;
import com.android.dailyhabits.dao.DaoSession;
import com.android.dailyhabits.service.TraceService;
import com.calvofen.distancedays.sharelib.manager.AppShareManager;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.greendao.database.Database;

import app.Config;
import app.util.ProcessUtils;
import lib.daemon.TraceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyApplication extends MultiDexApplication {
    public DaoSession daoSession;

    public static MyApplication instance;

    public boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        String proName = ProcessUtils.getProcessName(this);
        // Any other process of the app returns here, so SDKs, the database and the service are set
        // up only in the main process.
        if (!proName.equals(getPackageName())) {
            return;
        }
        // The flag stops a repeated onCreate on the same object from initializing everything
        // twice.
        if (initialized) {
            return;
        }
        initialized = true;

        // Set only in the main process, so getInstance returns null in any other process.
        instance = this;

        initLogger();
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);
        AppShareManager.init(this);
        AndroidThreeTen.init(this);

        initDaoSession();

        TraceHelper.initialize(this,TraceService.class,360000);
        TraceService.stopRequested = false;
        TraceHelper.startService(TraceService.class);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed here, before onCreate, so classes held in secondary dex files
        // can load.
        MultiDex.install(base);
    }

    public final void initDaoSession() {
        try {
            copyDatabaseFromAssets("habits.db");
        } catch (Exception e) {
            Log.e("Application", e.getMessage());
        }

        //数据库所需初始化的操作都由OpenHelper()创建好，所以要使用对应的创建者
        DaoMaster.DevOpenHelper devOpenHelper =
                new DaoMaster.DevOpenHelper(this,
                        "habits.db", null);
        // Opens the file, creating it if the copy did not happen; greenDAO's DevOpenHelper drops
        // and recreates all tables when the schema version changes.
        Database db = devOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    public final void initLogger() {
        Settings config =
                Logger.init("dailyhabits");
        config.methodCount(2);
        config.hideThreadInfo();
        // Config.enabled switches between full logging and no logging at all.
        config.logLevel(Config.enabled ? LogLevel.FULL : LogLevel.NONE);
        config.methodOffset(2);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    //跟据数据库名复制数据库
    public final void copyDatabaseFromAssets(String databaseName) throws IOException {
        // A missing asset throws here and is caught below, so the method returns normally and the
        // caller's catch never sees it.
        try (InputStream myInput = getAssets().open(databaseName)) {
            File outFileName = getDatabasePath(databaseName);

            // Copy only when the database file does not exist yet
            if (!outFileName.exists()) {
                // The databases directory may not exist yet on a fresh install.
                outFileName.getParentFile().mkdirs();

                // Copied to a part file that is renamed only when complete, so a failed copy never
                // leaves a truncated database under the real name.
                File partFile = new File(outFileName.getPath() + ".part");
                try (OutputStream myOutput = new FileOutputStream(partFile)) {

                    // transfer bytes from the input file to the output file
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }

                    myOutput.flush();
                }
                partFile.renameTo(outFileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        initialized = false;
    }


}
