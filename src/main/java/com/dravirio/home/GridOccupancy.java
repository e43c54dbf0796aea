package com.dravirio.home;

/**
 * Which cells of a CellLayout are taken.
 */
public class GridOccupancy {
    public final int countX;
    public final int countY;
    public final boolean[][] cells;

    public GridOccupancy(int countX, int countY) {
        this.countX = countX;
        this.countY = countY;
        this.cells = new boolean[countX][countY];
    }

    public void markCells(int cellX, int cellY, int spanX, int spanY, boolean value) {
        if (cellX < 0 || cellY < 0) {
            return;
        }
        for (int x = cellX; x < cellX + spanX && x < countX; x++) {
            for (int y = cellY; y < cellY + spanY && y < countY; y++) {
                cells[x][y] = value;
            }
        }
    }

    public boolean isRegionVacant(int x, int y, int spanX, int spanY) {
        int x2 = x + spanX - 1;
        int y2 = y + spanY - 1;
        if (x < 0 || y < 0 || x2 >= countX || y2 >= countY) {
            return false;
        }
        for (int i = x; i <= x2; i++) {
            for (int j = y; j <= y2; j++) {
                if (cells[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /** First vacant region in row order; false when none fits. */
    public boolean findVacantCell(int[] out, int spanX, int spanY) {
        for (int y = 0; y + spanY <= countY; y++) {
            for (int x = 0; x + spanX <= countX; x++) {
                if (isRegionVacant(x, y, spanX, spanY)) {
                    out[0] = x;
                    out[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    public void clear() {
        markCells(0, 0, countX, countY, false);
    }
}
