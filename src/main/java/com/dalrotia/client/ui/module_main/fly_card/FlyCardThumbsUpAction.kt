/*
 * Invoked as a no-argument function, it asks the activity's presenter to like the current card by
 * its id and dataObjId; nothing is sent while mPresenter is null.
 */
package com.dalrotia.client.ui.module_main.fly_card

import com.brineno.guanhuaiclient.entity.ThumbsUpParam

internal class FlyCardThumbsUpAction(private val activity: FlyCardActivity) : () -> Unit{
    override fun invoke() {
        activity.mPresenter?.thumbsUp(
            ThumbsUpParam(
                activity.mFlyCardItem?.id,
                activity.mFlyCardItem?.dataObjId,
                "365"
            ),
            FlyCardThumbsUpCallback(activity)
        )
    }
}
