package develop.beta1139.ocr_player.view.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.v7.app.AppCompatActivity
import develop.beta1139.ocr_player.common.getOcrRadioApplication
import develop.beta1139.ocr_player.service.AudioService

class MainActivity : AppCompatActivity(), ServiceConnection {

    companion object {
        // favourites kept on the device
        const val LIMITS = 100
        // entries kept in the cloud "favorite" and "favoriteList" nodes
        const val maxFavoriteCount = 1000
        const val maxFavoriteListCount = 50
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, AudioService::class.java)
        startService(intent)
        bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        getOcrRadioApplication().audioService = (binder as AudioService.LocalBinder).getService()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        getOcrRadioApplication().audioService = null
    }

    override fun onDestroy() {
        unbindService(this)
        super.onDestroy()
    }
}
