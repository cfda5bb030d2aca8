/*
 * Holds the filters of one property search, covering sale, rental and sold-price searches, as
 * public fields that screens set and read. The constructor marks every numeric range as unset,
 * sets building type ALL for both modes, turns on sort by price and starts at page 0. toString
 * goes through handle and prints only the fields that apply to the current searchType.
 */
package com.cyterex.absa.homeowner;

public class SearchCriteria {
   public IntRange salePrice;
   public IntRange saleRentalNumberOfBeds;
   public IntRange numberOfBaths;
   public SearchFilters.BuildingType saleRentalBuildingType;
   public IntRange rentalPrice;
   public boolean enabled;
   public String searchSaveText;
   public String searchType;
   public String propertySaleType;
   public String location;
   public String saleRentalDistance;
   public boolean saleRentalSortByPrice;
   public int pageIndex;
   private String soldDistance;
   public String rentalFurnished;
   // Filters the results screens read back (count of results, chosen suggestion, keyword).
   public int numResults;
   public String sortOption;
   public String keyword;
   public String furnished;
   public String sortField;
   public boolean showAll;
   private SearchFilters.BuildingType soldBuildingType;
   /**
    * One shared boxed -1 fills min and max in all four ranges as the not-set marker.
    */
   private static Integer unsetValue = Integer.valueOf(-1);

   public SearchCriteria() {
      this.pageIndex = 0;
      this.salePrice = new IntRange();
      this.salePrice.min = unsetValue;
      this.salePrice.max = unsetValue;
      this.saleRentalNumberOfBeds = new IntRange();
      this.saleRentalNumberOfBeds.min = unsetValue;
      this.saleRentalNumberOfBeds.max = unsetValue;
      this.numberOfBaths = new IntRange();
      this.numberOfBaths.min = unsetValue;
      this.numberOfBaths.max = unsetValue;
      this.rentalPrice = new IntRange();
      this.rentalPrice.min = unsetValue;
      this.rentalPrice.max = unsetValue;
      this.saleRentalBuildingType = SearchFilters.BuildingType.ALL;
      this.soldBuildingType = SearchFilters.BuildingType.ALL;
      this.saleRentalSortByPrice = true;
      this.enabled = true;
      // The furnished filter starts as an empty string rather than null, so its label prints with
      // nothing after it.
      this.rentalFurnished = "";
   }

   private Object handle(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1974:
         // Entries are appended with no separator between them, and a null field prints as "null".
         StringBuffer temp = new StringBuffer();
         temp.append("currentSearchSaveText " + this.searchSaveText);
         temp.append("currentSearchType " + this.searchType);
         temp.append("propertySaleType " + this.propertySaleType);
         temp.append("location " + this.location);
         // searchType may be null here. Sold searches print only distance and building type.
         // Any other type that is not "sale", including "rent", prints rentalPrice, and only
         // "rent" adds the furnished filter.
         if("sold_prices".equalsIgnoreCase(this.searchType)) {
            // Sold searches read the private soldDistance and soldBuildingType instead of the sale
            // and rental pair.
            temp.append("soldPriceDistance " + this.soldDistance);
            temp.append("soldbuildingType " + this.soldBuildingType);
         } else {
            temp.append("saleRentalDistance " + this.saleRentalDistance);
            temp.append("saleRentalbuildingType " + this.saleRentalBuildingType);
            // The check ignores case: with searchType "Sale", salePrice is printed and
            // rentalFurnished is not.
            if("sale".equalsIgnoreCase(this.searchType)) {
               temp.append("salePrice " + this.salePrice);
            } else {
               temp.append("rentalPrice " + this.rentalPrice);
            }

            temp.append("saleRentalNumberOfBeds " + this.saleRentalNumberOfBeds);
            temp.append("saleRentalNumberOfBaths " + this.numberOfBaths);
            if("rent".equalsIgnoreCase(this.searchType)) {
               temp.append("rentalFurnished " + this.rentalFurnished);
            }

            temp.append("saleRentalSortByPrice " + this.saleRentalSortByPrice);
         }

         return temp.toString();
      default:
         return null;
      }
   }

   @Override
   public String toString() {
      // A null searchType is described like any unlisted type.
      return (String)this.handle(79260);
   }

   public Object dispatch(int id, Object ... params) {
      return this.handle(id, params);
   }
}
