package com.fendano.RestPlus.vos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashSet;

public class SearchVOTest {

    private static ProductCategoryVO category(String id, String name, boolean selected) {
        ProductCategoryVO vo = new ProductCategoryVO();
        vo.setCategotyId(id);
        vo.setCategoryName(name);
        vo.setIsSelected(selected);
        return vo;
    }

    @Test
    public void categorySetKeepsOneEntryPerCategoryWhateverItsSelection() {
        HashSet<ProductCategoryVO> set = new HashSet<>();
        set.add(category("7", "Fruit", false));
        set.add(category("7", "Fruit", true));
        set.add(category("8", "Bread", true));
        SearchVO search = new SearchVO();
        search.setProductCategoryVOs(set);

        assertEquals(2, search.getProductCategoryVOs().size());
    }
}
