// Stand-in for ActivityResultContracts.StartActivityForResult under the name the carried code uses.
package contracts

import androidx.activity.result.contract.ActivityResultContracts

typealias StartActivityContract = ActivityResultContracts.StartActivityForResult
