/*
 * Keeps the signed-in user in LiveData, filled from UserService either once on demand or on every
 * refresh.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norsavel.globalcharge.model.entities.User
import com.norsavel.globalcharge.service.UserService

class UserViewModel (private val userService: UserService): ViewModel() {
  
  val user: MutableLiveData<User?> = MutableLiveData()

  suspend fun getUserInfo () {
      // postValue applies the value later on the main thread, so a second call made before then
      // still sees null and fetches again; a null result also causes the next call to fetch.
      if (user.value == null) {
          // 如果没有获取过，就请求一次
          user.postValue(userService.getUserInfo())
      }
  }

  // 刷新一次用户信息
  suspend fun refreshUserInfo () {
      user.postValue(userService.getUserInfo())
  }
  
}
