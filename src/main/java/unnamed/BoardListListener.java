/*
 * On a tap the board's cell is folded or unfolded, and the board's opera ids are parsed from its
 * comma list. The matching Opera rows are then queried, and the result goes to
 * BoardOperasFindListener with the ids and the tapped position. A pull to refresh calls
 * fetchBoards on the activity.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ramotion.foldingcell.FoldingCell;
import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.board.BoardListActivity;
import com.telnovan.huangmei.mvvm.board.BoardOperasFindListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tap on a board unfolds or folds its cell; the first unfold fetches the board's operas. A pull
 * reloads the boards.
 */
public final class BoardListListener implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final BoardListActivity activity;

    public BoardListListener(BoardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only FoldingCell rows are toggled, but any row can still start the fetch below.
        if (view instanceof FoldingCell) {
            ((FoldingCell) view).toggle(false);
        }
        Board board = (Board) activity.boards.get(position);
        // No query is made when the board's operas are already loaded or it lists no ids.
        if ((board.relatedOperas != null && !board.relatedOperas.isEmpty())
                || board.operaString == null || board.operaString.trim().isEmpty()) {
            return;
        }
        List<String> ops = new ArrayList<>();
        // Ids are split on commas, trimmed and blanks dropped: " a, ,b" gives ["a", "b"]. If all
        // are blank, ops is empty and the query is still sent.
        for (String id : Arrays.asList(board.operaString.split(","))) {
            if (!id.trim().isEmpty()) {
                ops.add(id.trim());
            }
        }
        // The loading indicator is shown before the asynchronous query is started.
        activity.showLoading();
        new BmobQuery<Opera>()
                .addWhereContainedIn("objectId", ops)
                .findObjects(new BoardOperasFindListener(activity, ops, position));
    }

    @Override
    public void onRefresh() {
        activity.fetchBoards();
    }
}
