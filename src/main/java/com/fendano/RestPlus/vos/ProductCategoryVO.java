/*
 * Represents a product category by id and name plus a selection flag, with equality and hash code
 * built from the id and name only.
 */
package com.fendano.RestPlus.vos;

public class ProductCategoryVO {

    String categotyId;
    String categoryName;
    /**
     * The flag is left out of equals and hashCode, so two entries that differ only in selection
     * are equal, and a HashSet keeps just one of them.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCategotyId() {
        return categotyId;
    }

    public void setCategotyId(String categotyId) {
        this.categotyId = categotyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductCategoryVO that = (ProductCategoryVO) o;

        // The comparison is null-safe: two null ids count as equal, while one null and one
        // non-null id count as different.
        if (categotyId != null ? !categotyId.equals(that.categotyId) : that.categotyId != null) return false;
        return !(categoryName != null ? !categoryName.equals(that.categoryName) : that.categoryName != null);

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null field adds 0, so an object with
        // both fields null hashes to 0.
        int result = categotyId != null ? categotyId.hashCode() : 0;
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        return result;
    }
}
