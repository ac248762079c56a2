/*
 * Mutable data holder that adds a point count, a bounding-range string and four GPS bounds to
 * EMapPoint. Each value has a plain getter and setter with no validation.
 */
package com.android.business.entity.emap;

/**
 * @ClassName: EMapClusterPoint
 */
public class EMapClusterPoint extends EMapPoint {
	/**
	 * 范围内的点数
	 */
	int count; 
	
	/**
	 * 聚合范围
	 */
	String geomBBOX; 

	/**
	 * bbox 中GPS坐标的边界值
	 */
	double minGPSX;
	/**
	 * The four bounds are stored separately, so nothing keeps the minimum below the maximum. A
	 * caller that sets them must keep that order itself.
	 */
	double minGPSY;
	double maxGPSX;
	double maxGPSY;
	
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getGeomBBOX() {
		return geomBBOX;
	}

	public void setGeomBBOX(String geomBBOX) {
		this.geomBBOX = geomBBOX;
	}

	public double getMinGPSX() {
		return minGPSX;
	}

	public void setMinGPSX(double minGPSX) {
		this.minGPSX = minGPSX;
	}

	public double getMinGPSY() {
		return minGPSY;
	}

	public void setMinGPSY(double minGPSY) {
		this.minGPSY = minGPSY;
	}

	public double getMaxGPSX() {
		return maxGPSX;
	}

	public void setMaxGPSX(double maxGPSX) {
		this.maxGPSX = maxGPSX;
	}

	public double getMaxGPSY() {
		return maxGPSY;
	}

	public void setMaxGPSY(double maxGPSY) {
		this.maxGPSY = maxGPSY;
	}

	
}
