package com.selmedor.estimate;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void mainOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putParcelableArrayListExtra(CategoryModel.class.getName(),
                new ArrayList<CategoryModel>(new DataManager(RuntimeEnvironment.getApplication()).loadCategory()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(3000);
        assertNotNull(activity);
    }
}
