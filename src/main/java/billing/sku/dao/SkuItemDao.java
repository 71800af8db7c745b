/*
 * Stores SKU items: observe the Google Play entries, insert a list, or delete every row.
 */
package billing.sku.dao;

import androidx.lifecycle.LiveData;

import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import java.util.List;

public interface SkuItemDao {
    public LiveData<List<SkuItem>> getGooglePlaySkus();

    public void insertSkus(List<SkuItem> skuItems);

    public void clear();
}
