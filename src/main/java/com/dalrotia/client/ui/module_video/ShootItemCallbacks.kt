package com.dalrotia.client.ui.module_video

import com.brineno.guanhuaiclient.entity.CommonResultEntity
import com.brineno.guanhuaiclient.entity.ShootEntity
import com.dalrotia.client.databinding.OneNewsItemShootDetailsBinding
import kotlin.jvm.internal.Ref

/** The server took the like: the item counts it and the page shows it. */
class AddFavoriteCallback(
    private val item: Ref.ObjectRef<ShootEntity>,
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsShootFeaturedDetailsActivity
) : (CommonResultEntity) -> Unit {
    override fun invoke(result: CommonResultEntity) {
        val entity = item.element!!.apply { isFavorite = 1; favoriteNum += 1 }
        ShootItemBinder(item, binding, activity).invoke(entity)
    }
}

/** The server took the like back: the item counts it off and the page shows it. */
class CancelFavoriteCallback(
    private val item: Ref.ObjectRef<ShootEntity>,
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsShootFeaturedDetailsActivity
) : (CommonResultEntity) -> Unit {
    override fun invoke(result: CommonResultEntity) {
        val entity = item.element!!.apply { isFavorite = 0; favoriteNum -= 1 }
        ShootItemBinder(item, binding, activity).invoke(entity)
    }
}

/** The server took the collection: the item counts it and the page shows it. */
class AddCollectionCallback(
    private val item: Ref.ObjectRef<ShootEntity>,
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsShootFeaturedDetailsActivity
) : (CommonResultEntity) -> Unit {
    override fun invoke(result: CommonResultEntity) {
        val entity = item.element!!.apply { isCollection = 1; collectionNum += 1 }
        ShootItemBinder(item, binding, activity).invoke(entity)
    }
}

/** The server took the item out of the collection: the item counts it off and the page shows it. */
class CancelCollectionCallback(
    private val item: Ref.ObjectRef<ShootEntity>,
    private val binding: OneNewsItemShootDetailsBinding,
    private val activity: OneNewsShootFeaturedDetailsActivity
) : (CommonResultEntity) -> Unit {
    override fun invoke(result: CommonResultEntity) {
        val entity = item.element!!.apply { isCollection = 0; collectionNum -= 1 }
        ShootItemBinder(item, binding, activity).invoke(entity)
    }
}
