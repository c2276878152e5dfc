/*
 * Holds an entry with id, free and usable flags, a title, selection state and a list of IP and
 * port entries.
 */
package com.v2.cs.come.back.mode

import java.util.ArrayList

class XianLu {
    var id :String? = null

    var is_free :Int = 0

    var usable :Int = 0

    var title:String? = null

    var ip_list:ArrayList<IpModel>? = null

    var selector:Boolean = false

    var isEnabled = false

    var netType = -1f

    /**
     * Being an inner class, each IpModel can only be created through an existing XianLu instance.
     */
    inner class IpModel{
        var ip :String? = null
        var port :Int = 0

        var canuse : Int = 0
    }
}
