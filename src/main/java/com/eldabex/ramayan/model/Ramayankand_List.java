/*
 * Plain holder for one database row: an integer id and a title and detail text, each set and read
 * through accessors.
 */
package com.eldabex.ramayan.model;

/**
 * One row of a chapter table (id, title, detail), or of ChapterName, which has no detail.
 */
public class Ramayankand_List
{
	private int    id;
	private String tittle;
	private String detail;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getTittle()
	{
		return tittle;
	}

	public void setTittle(String tittle)
	{
		this.tittle = tittle;
	}

	public String getDetail()
	{
		return detail;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}
}
