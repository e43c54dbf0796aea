/*
 * Wraps the callback-based PIN operations of the shared LockscreenSecurityManager in LiveData for
 * the lock screen UI, and records unlock times through AppsRepository. Each PIN method creates a
 * new MutableLiveData, starts the helper call and returns at once; the callback later fills in the
 * single result. Because the callbacks use setValue, they must be delivered on the main thread.
 */
package com.veldaren.rocketl.lockscreen.newlockscreen.ui.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.veldaren.rocketl.customcontent.data.repository.AppsRepository
import com.veldaren.rocketl.lockscreen.newlockscreen.data.LockscreenSecurityManager
import com.veldaren.rocketl.lockscreen.newlockscreen.data.interfaces.PinCodeHelperCallback
import com.veldaren.rocketl.lockscreen.newlockscreen.data.models.LockscreenResult
import kotlinx.coroutines.launch

class ShieldLockscreenViewModel(application: Application) : AndroidViewModel(application) {

    val appsRepository: AppsRepository = AppsRepository.getInstance(application)


    fun encodePin(context: Context, pin: String): LiveData<LockscreenResult<String>> {
        val liveData = MutableLiveData<LockscreenResult<String>>()
        LockscreenSecurityManager.getInstance().pinCodeHelper.encodePin(context, pin, object :
            PinCodeHelperCallback<String> {
            override fun onResult(result: LockscreenResult<String>) {
                // setValue throws if called off the main thread, so this depends on the thread
                // pinCodeHelper calls back on.
                liveData.value = result
            }
        })
        // This may return before the result arrives; LiveData keeps the latest value, so an
        // observer attached after the callback still receives it.
        return liveData
    }

    fun checkPin(
        context: Context,
        encodedPin: String,
        pin: String
    ): LiveData<LockscreenResult<Boolean>> {
        val liveData = MutableLiveData<LockscreenResult<Boolean>>()
        LockscreenSecurityManager.getInstance().pinCodeHelper.checkPin(context, encodedPin, pin,
            object : PinCodeHelperCallback<Boolean> {
                override fun onResult(result: LockscreenResult<Boolean>) {
                    liveData.value = result
                }
            })
        return liveData
    }

    fun delete(): LiveData<LockscreenResult<Boolean>> {
        val liveData = MutableLiveData<LockscreenResult<Boolean>>()
        LockscreenSecurityManager.getInstance().pinCodeHelper.delete(object : PinCodeHelperCallback<Boolean> {
            override fun onResult(result: LockscreenResult<Boolean>) {
                liveData.value = result
            }
        })
        return liveData
    }

    fun isPinCodeEncryptionKeyExist(): LiveData<LockscreenResult<Boolean>> {
        val liveData = MutableLiveData<LockscreenResult<Boolean>>()
        LockscreenSecurityManager.getInstance().pinCodeHelper.isPinCodeEncryptionKeyExist(object : PinCodeHelperCallback<Boolean> {
            override fun onResult(result: LockscreenResult<Boolean>) {
                liveData.value = result
            }
        })
        return liveData
    }

    /**
     * updateFinished runs only after setLastTimeUnlockedApp completes. If the ViewModel is cleared
     * first, viewModelScope cancels the coroutine and the callback may never run.
     */
    fun setLastTimeUnlocked(lastTime: Long, packageName: String, updateFinished: () -> Unit) {
        viewModelScope.launch {
            appsRepository.setLastTimeUnlockedApp(lastTime, packageName)
            updateFinished()
        }
    }
}
