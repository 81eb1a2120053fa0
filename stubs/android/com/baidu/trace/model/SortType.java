// Stand-in for Baidu trace's SortType (com.baidu.trace.model), not available here: the order of a
// track's points.
package com.baidu.trace.model;

public enum SortType {
    asc,
    desc
}
