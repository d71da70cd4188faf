package com.zenmetra.jobs.common.view.gridviewpager.model

data class ItemGroups(private val items: ArrayList<Any>, private val rows: Int, private val columns: Int) {

    /**
     * This array holds one list of items for every page, and that's why it's bi-dimensional.
     */
    val gridItems = ArrayList<ArrayList<Any>>()

    /**
     * Thanks to the rows/columns per page we can calculate how many fragments we'll need at our ViewPager.
     */
    init {
        sortItems()
    }

    private fun sortItems() {
        var arrayGroup: ArrayList<Any> = ArrayList()
        // Each page holds rows * columns items, e.g. 2 rows by 4 columns gives 8, so 10 items
        // become pages of 8 and 2.
        val pageSize = rows * columns
        for (i in items.indices) {
            arrayGroup.add(items[i])
            //-- If our group is complete, we add it to our bi-dimensional array and then we create a new subGroup.
            if (arrayGroup.size == pageSize || i == items.size - 1) {
                gridItems.add(arrayGroup)
                arrayGroup = ArrayList()
            }
        }
    }
}
