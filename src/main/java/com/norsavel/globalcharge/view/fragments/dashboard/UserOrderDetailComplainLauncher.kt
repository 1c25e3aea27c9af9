/*
 * Runs the complaint timer for one complaint on the IO dispatcher and hands back its Job. The
 * coroutine lives in GlobalScope, not the fragment's lifecycle, so only cancelling the returned
 * Job stops it.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.UserComplain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [UserOrderDetailFragment.onCreateView]中在IO线程处理投诉的逻辑
 */
class UserOrderDetailComplainLauncher(
    private val fragment: UserOrderDetailFragment,
    private val complain: UserComplain
) {
    /**
     * Each call launches a separate coroutine.
     */
    fun start(): Job = GlobalScope.launch(Dispatchers.IO) {
        ComplainTimerCoroutine(fragment, complain).run()
    }
}
