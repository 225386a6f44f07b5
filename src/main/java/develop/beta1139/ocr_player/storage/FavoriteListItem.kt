/*
 * Holds a titled list of FavoriteItem objects with a posted time kept as a string. The empty
 * constructor leaves all three fields null.
 */
package develop.beta1139.ocr_player.storage

class FavoriteListItem { 
    public var title:String? = null
    public var postedTimeMS:String? = null
    public var list:ArrayList<develop.beta1139.ocr_player.storage.FavoriteItem>? = null

    public constructor() {
    }
    public constructor(_title:String, _postedTimeMS:String, _list:ArrayList<develop.beta1139.ocr_player.storage.FavoriteItem>) {
        title = _title
        postedTimeMS = _postedTimeMS
        list = _list
    }

    
}
