package app.dialog;

/**
 * Extended by ViewModelComponentImpl, which supplies the view-model provider map.
 */
public abstract class BaseViewModelComponent implements w7.b_2.b_3, z7.a_2 {
}
