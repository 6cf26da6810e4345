/*
 * Drives the contract screen against the server under Robolectric. Each test fetches the signed-in
 * agent's transactions, picks one by contract number and starts the contract screen with it, then
 * clicks its file rows. The first test follows a PDF row to the PDF viewer and checks the bytes of
 * the downloaded file, then follows a non-PDF row to its web page. The second test covers a
 * transaction with no files and a storage permission that is denied.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.TransactionDetailDao;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.ui.activity.PdfActivity;
import com.cyreza.inter.ui.activity.ReadContractActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.utils.ConfigUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

public class ContractTest extends AppTestCase {

    /** "See contract" on the transaction with this contract number, as DetailedFragment opens it. */
    private static ReadContractActivity open(String contractNo) throws Exception {
        // A one-element array lets the lambda hand back the callback's result, and waitFor polls
        // until it is set.
        final TransactionDetailDao[] out = {null};
        // The callback casts whatever the manager delivers, so a result that is not a
        // TransactionDetailDao fails with ClassCastException inside it.
        ClientApiManager.transactionDetail(RuntimeEnvironment.getApplication(), 0, 0, "", 10, 1,
                o -> out[0] = (TransactionDetailDao) o);
        waitFor(() -> out[0] != null);
        // Only the beans in this one response are searched, so a contract that is not in it ends
        // in the AssertionError below.
        for (TransactionDetailDao.DataDTO.DataBean bean : out[0].data.data) {
            if (!bean.contract_no.equals(contractNo)) continue;
            // The screen is given the bean and the header text as extras, and these keys must
            // match the ones the screen reads.
            Intent intent = intent(ReadContractActivity.class);
            intent.putExtra("dataBean", bean);
            intent.putExtra("text", bean.contract_top_name);
            return start(ReadContractActivity.class, intent);
        }
        // Reached when no listed transaction carries the number, and the message is the number
        // itself.
        throw new AssertionError(contractNo);
    }

    /**
     * Robolectric does not lay views out on its own, so the list is measured and laid out in a
     * 1000 by 2000 box before a child is read. Without this step getChildAt finds no children. i
     * counts laid-out children, not adapter positions.
     */
    private static View row(ReadContractActivity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.rcyContract);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(i);
    }

    @Test
    public void pdfIsDownloadedAndShownOtherFilesOpenAsPages() throws Exception {
        login("13800000001", "123456");
        // Granting both storage permissions up front lets the PDF row download at once; the
        // refusals test leaves them ungranted so that it reaches the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ReadContractActivity contract = open("BD20260601");
        assertEquals("安心终身寿险保单BD20260601", ((TextView) contract.findViewById(R.id.tv_contract_no)).getText().toString());
        assertEquals("保单.pdf", ((TextView) row(contract, 0).findViewById(R.id.tv_read_content)).getText().toString());

        row(contract, 0).performClick();
        Intent[] next = {null};
        // The download finishes asynchronously, so the started intent is polled for, and the
        // assignment inside the lambda keeps it for the lines below.
        waitFor(() -> (next[0] = nextStarted(contract)) != null);
        PdfActivity pdf = start(PdfActivity.class, next[0]);
        assertEquals("保单.pdf", ((TextView) pdf.findViewById(R.id.tv_head_title)).getText().toString());
        // The url extra holds a local file path, not a web address, so it opens as a File.
        File file = new File(next[0].getStringExtra("url"));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF bytes survive decoding
        // and the plain-text marker can be searched for.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("Contract BD20260601"));

        row(contract, 1).performClick();
        String page = ConfigUtil.getH5BaseUrl() + "product-details?id=201";
        // Read without waiting, so the click itself must start the web screen.
        Intent web = nextStarted(contract);
        assertEquals(page, web.getStringExtra(WebActivity.URL));
        // a PDF met inside a web page is shown in the WebView itself
        Intent inPage = intent(WebActivity.class).putExtra(WebActivity.URL, ConfigUtil.getH5BaseUrl() + "files/BD20260601.pdf");
        WebActivity pdfPage = start(WebActivity.class, inPage);
        assertEquals(ConfigUtil.getH5BaseUrl() + "files/BD20260601.pdf",
                shadowOf((android.webkit.WebView) pdfPage.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void refusals() throws Exception {
        login("13800000001", "123456");
        ReadContractActivity none = open("HT20261101");
        assertNotNull(textView(row(none, 0), "无合同文件"));

        ReadContractActivity contract = open("HT20260301");
        row(contract, 0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(contract).getLastRequestedPermission();
        // The denial is fed back by hand, with one result for each of the two requested
        // permissions, because Robolectric does not answer the request by itself.
        contract.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForToast("未授权权限，部分功能不能使用");
    }
}
