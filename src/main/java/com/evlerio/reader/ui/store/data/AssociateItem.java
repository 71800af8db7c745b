/*
 * A data type with no fields or behavior beyond what it inherits from Data.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;

public class AssociateItem extends Data {
}
