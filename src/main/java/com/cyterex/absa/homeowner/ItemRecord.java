package com.cyterex.absa.homeowner;

public class ItemRecord {
    public String category;
    public boolean isNew;
    public String code;
    public int rank;
    public String desc;
    public String link;
    public String title;
    public int order;
    // The EasyCheck applicant's details (EasyCheckPersonalDetailsFragment.getApplicantInfoVo).
    public String surname;
    public String email;
    public String mobile;
    public String idNumber;
    public int incomeGroup;
    public int titleIndex;
}
