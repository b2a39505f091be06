package com.talvitro.readbook.model.bean.classes;

/**
 * One of my classes of the day (Gson, "queryDayMyCurr" data[]). type: "0" not started, "2" replay
 * being made, "3" replay ready, "4" about to start.
 */
public class ClassesDataBean {

    private String id;
    private String courseImg;
    private String img;
    private String jcversion;
    private String courseName;
    private String curriculumStart;
    private String type;
    private String name;

    public String getId() {
        return id;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getImg() {
        return img;
    }

    public String getJcversion() {
        return jcversion;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
