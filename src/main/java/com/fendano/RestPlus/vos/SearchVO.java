/*
 * Holds search results and their surrounding state: total and page counts, banners, sort and
 * filter choices, products, a set of categories, reset and filter flags, and two price ranges.
 * setMinPrice and setMaxPrice also copy their value into filterMinPrice and filterMaxPrice, so
 * setting the full range resets the filter range to match it. The rest of the class is plain
 * storage.
 */
package com.fendano.RestPlus.vos;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class SearchVO {
    int totalCount;

    public ArrayList<MultipleBannerVO> getMultipleBannerVOS() {
        return multipleBannerVOS;
    }

    public void setMultipleBannerVOS(ArrayList<MultipleBannerVO> multipleBannerVOS) {
        this.multipleBannerVOS = multipleBannerVOS;
    }

    ArrayList<MultipleBannerVO> multipleBannerVOS;

    public ArrayList<SortTypeVO> getSortTypeVOS() {
        return sortTypeVOS;
    }

    public void setSortTypeVOS(ArrayList<SortTypeVO> sortTypeVOS) {
        this.sortTypeVOS = sortTypeVOS;
    }

    ArrayList<SortTypeVO> sortTypeVOS;
    ArrayList<FilterTypeVO> filterTypeVOs;

    public ArrayList<FilterTypeVO> getFilterTypeVOs() {
        return filterTypeVOs;
    }

    public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
        this.filterTypeVOs = filterTypeVOs;
    }

    boolean isResetApplied;

    public boolean isResetApplied() {
        return isResetApplied;
    }

    public void setResetApplied(boolean resetApplied) {
        isResetApplied = resetApplied;
    }

    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    public void setIsFilterApplied(boolean filterApplied) {
        isFilterApplied = filterApplied;
    }

    boolean isFilterApplied;

    /**
     * The page count is held as text while totalCount is an int, so callers parse it before any
     * numeric use.
     */
    String pageCount;

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * These are the bounds of the chosen filter range, written by their own setters and also by
     * setMinPrice and setMaxPrice.
     */
    double filterMinPrice;

    double filterMaxPrice;

    public double getFilterMinPrice() {
        return filterMinPrice;
    }

    public void setFilterMinPrice(double filterMinPrice) {
        this.filterMinPrice = filterMinPrice;
    }

    public double getFilterMaxPrice() {
        return filterMaxPrice;
    }

    public void setFilterMaxPrice(double filterMaxPrice) {
        this.filterMaxPrice = filterMaxPrice;
    }

    /**
     * These hold the full price range. For example, setMinPrice(10.0) followed by
     * setFilterMinPrice(25.0) leaves minPrice at 10 and filterMinPrice at 25, while the reverse
     * order leaves both at 10.
     */
    double minPrice;
    double maxPrice;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        // The filter bound is overwritten on every call, so any filter minimum set earlier is
        // lost.
        filterMinPrice = minPrice;
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        // As with the minimum, this overwrites any filter maximum set earlier.
        filterMaxPrice = maxPrice;
        this.maxPrice = maxPrice;
    }

    ArrayList<ProductDetailVO> productDetailVOs;

    public ArrayList<ProductDetailVO> getProductDetailVOs() {
        return productDetailVOs;
    }

    public void setProductDetailVOs(ArrayList<ProductDetailVO> productDetailVOs) {
        this.productDetailVOs = productDetailVOs;
    }

    /**
     * Because this is a HashSet, entries are unique by category id and name as
     * ProductCategoryVO.equals defines them, not by selection flag.
     */
    HashSet<ProductCategoryVO> productCategoryVOs;

    public HashSet<ProductCategoryVO> getProductCategoryVOs() {
        return productCategoryVOs;
    }

    public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
        // Calling iterator() here means a null argument throws NullPointerException before
        // anything is stored.
        Iterator<ProductCategoryVO> productCategoryVOIterator = productCategoryVOs.iterator();


        this.productCategoryVOs = productCategoryVOs;
    }
}
