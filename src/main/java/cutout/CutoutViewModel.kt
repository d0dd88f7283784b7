package cutout

/** The cutout the remove-background screens share: one view model with share.ShareViewModel. */
typealias CutoutViewModel = share.ShareViewModel
