/*
 * Holds one live course as Gson reads it: ids, image paths, course and teacher names, start and
 * end times, play counts and a label. Every field is a string, and the class has getters only, so
 * an instance stays as parsed.
 */
package com.talvitro.readbook.model.bean.classes;

/**
 * One of my live courses (Gson, "myCurr/4/0" data[]). The play counts are int strings.
 */
public class ClassDataBean {

    private String id;
    private String img;
    private String courseName;
    private String curriculumStart;
    private String overTime;
    /**
     * The total play count is a string holding an int, such as "12". Parse it with
     * Integer.parseInt before doing any arithmetic, because nothing here converts it.
     */
    private String totalPlay;
    /**
     * The count of plays already made, in the same int-string form as totalPlay.
     */
    private String alreadyPlay;
    private String teacherImg;
    private String teacherName;
    private String label;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getTotalPlay() {
        return totalPlay;
    }

    public String getAlreadyPlay() {
        return alreadyPlay;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getLabel() {
        return label;
    }
}
