/*
 * Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, JitPack only, not on Maven Central):
 * the recorder singleton. It keeps the application and the RecordConfig it is given; start()/stop() record
 * nothing (no microphone here) and write no file.
 */
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;

public class RecordManager {

    private static volatile RecordManager instance;

    private Application context;
    private RecordConfig currentConfig = new RecordConfig();

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void start() {
        // No microphone here: nothing is recorded.
    }

    public void stop() {
        // Nothing was recorded, so there is no result file.
    }

    public void changeFormat(RecordConfig.RecordFormat recordFormat) {
        currentConfig.setFormat(recordFormat);
    }

    public RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        if (recordConfig != null) {
            currentConfig = recordConfig;
        }
    }
}
