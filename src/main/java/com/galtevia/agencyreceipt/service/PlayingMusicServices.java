/*
 * Started, unbound service that plays one of six bundled sound clips chosen by the integer type
 * extra of each start request. onCreate builds an initial player whose completion listener
 * broadcasts the action com.complete. Each recognised type releases the current player and
 * replaces it with one created from the matching raw resource, then starts it. The completion
 * listener is set only on the player made in onCreate, not on the replacements.
 */
package com.galtevia.agencyreceipt.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.galtevia.agencyreceipt.R;

public class PlayingMusicServices extends Service{
    private MediaPlayer mediaPlayer;  //多媒体播放类
    private boolean isStop=true;       //停止标志位

    //实现播放完成后的监听类
    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per service instance, so the player is normally null here; the check
        // only prevents creating a second one.
        if(mediaPlayer ==null){
            mediaPlayer= new  MediaPlayer();   //创建多媒体实例
            //增加播放完成监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完成后发送广播
                    Intent intent = new Intent();
                    // Receivers must register for this exact action string to learn that playback
                    // finished.
                    intent.setAction("com.complete");
                    sendBroadcast(intent);
                }
            });
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only driven through startService
        // intents.
        return null;
    }

    //服务启动后
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        intent.getStringExtra("musicSource");
        // The default of -1 matches no case, so a start request without the extra plays nothing
        // but still returns normally.
        int type = intent.getIntExtra("type",-1);
        switch (type){
            case 1:
                // The current player is released and swapped for a new one created from the raw
                // resource.
                mediaPlayer.release();
                // MediaPlayer.create returns a player that is already prepared, which is why start
                // can follow immediately with no prepare call.
                mediaPlayer = MediaPlayer.create(this, R.raw.crop_order_new);
                mediaPlayer.start();
                // Set after start, but it still applies to the current playback, so the clip plays
                // once.
                mediaPlayer.setLooping(false);
                break;
            case 2:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.crop_order_finish);
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
                break;
            case 3:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.pack_order_new);
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
                break;
            case 4:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.pack_order_finish);
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
                break;
            case 5:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.purchase_order_new);
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
                break;
            case 6:
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.purchase_order_finish);
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
                break;
        }
        // If the process is killed, the system does not restart the service to replay a sound
        // unless new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
