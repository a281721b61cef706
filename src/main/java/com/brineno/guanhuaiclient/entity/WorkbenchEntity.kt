/*
 * Wraps a mutable list of PlatformCategory entries that is empty until it is filled or replaced.
 */
package com.brineno.guanhuaiclient.entity

class WorkbenchEntity(var data: WorkbenchData = WorkbenchData()) {
    class WorkbenchData(var platformCategoryList: MutableList<PlatformCategory> = mutableListOf())
    
}
