/*
 * Getters only; getChildren returns CategoryNode values, so trees nest to any depth, and
 * isExpandable is not tied to that list.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component;

import java.util.List;

import kr.co.valrazo.designsystem.foundation.icon.IconSet;

/**
 * 카테고리 트리의 단일 노드.
 */
public interface CategoryNode {
    int getId();

    String getName();

    IconSet getIcon();

    boolean isExpandable();

    /**
     * The sub-categories.
     */
    List<CategoryNode> getChildren();
}
