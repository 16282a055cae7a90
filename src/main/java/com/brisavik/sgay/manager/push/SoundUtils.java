/*
 * Plays short notification sounds from raw resources in one of two ways. playSoundByMedia builds a
 * new MediaPlayer on each call, loads the resource synchronously, and releases the player when
 * playback ends or loading fails. playSound builds a single-stream SoundPool on each call,
 * releases the pool kept from the previous call, and plays once loading completes. Both read the
 * resource through the BaseApp application context.
 */
package com.brisavik.sgay.manager.push;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.brisavik.sgay.base.BaseApp;

import java.io.IOException;

/**
 * 声音工具类
 */
public class SoundUtils {

    //播放完成时的操作

    //android的media中自带MediaPlayer类

    private static final MediaPlayer.OnCompletionListener beepListener = mediaPlayer -> mediaPlayer.release();

    // Pool of the previous call, released when the next one is built.
    private static SoundPool lastSoundPool;

    //播放提示音
    public static void playSoundByMedia(int id) {

        try {

            // A new player on each call, so overlapping calls play at the same time.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On completion the player is released.
            mediaPlayer.setOnCompletionListener(beepListener);      //操作的监听

            AssetFileDescriptor file = null;
            try {
                file = BaseApp.getInstance().getApplicationContext().getResources().openRawResourceFd(id);
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor may be closed as soon as setDataSource returns, since the player
                // keeps its own reference.
                file.close();
                //分别设置左右声道的输出大小
                mediaPlayer.setVolume(0.5f, 0.5f);
                mediaPlayer.prepare();  //同步方式装载流媒体中的音频文件，它将会引起阻塞直到装载完成
                mediaPlayer.start();
            } catch (IOException e) {
                // On a load failure the completion listener never runs, so the player is released
                // here.
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void playSound(int id) {


        SoundPool soundPool;

        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            /**设置音频流的合适属性*/
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool=builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Releasing the previous pool stops anything it is still playing, so only the latest
        // call's sound continues.
        if (lastSoundPool != null) {
            lastSoundPool.release();
        }
        lastSoundPool = soundPool;


        // 音频文件，一般存放于：assets 或 res/raw 文件夹
        try {

            soundPool.load(BaseApp.getInstance().getApplicationContext(), id, 1);

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Plays the fixed sample id 1, the only sound this new pool loads, at full
                    // volume on both channels with no loop and normal rate; the load status is not
                    // checked.
                    soundPool.play(1, 1, 1, 0, 0, 1);
                }
            });


        } catch (Exception e) {

        }


    }


}
