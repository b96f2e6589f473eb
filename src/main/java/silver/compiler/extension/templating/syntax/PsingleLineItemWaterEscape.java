/*
 * Represents one item of a single-line template string body, built from a SingleLineWater child, a
 * NonWater child and a location annotation. Children may be stored unevaluated and are forced and
 * cached the first time a typed getter reads them. Static arrays, sized from attribute counts,
 * hold attribute definitions that every instance shares, and the instance getters only index into
 * them. Nodes can be built through the constructors, through Prodleton.reify from an AST, or from
 * positional arrays through constructDirect and Factory.invoke. The production never forwards.
 */
package silver.compiler.extension.templating.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public  final class PsingleLineItemWaterEscape extends NSingleLineTemplateStringBodyItem {
	/**
	 * Child positions; these indices select entries in childTypes and in the per-child attribute
	 * tables, and match the cases in getChild.
	 */
	public static final int i_w = 0;
	public static final int i_nw = 1;
	/**
	 * Order must match i_w and i_nw, since Prodleton.getChildTypes exposes this array by position.
	 */
	public static final String[] childTypes = new String[]{"silver:compiler:extension:templating:syntax:SingleLineWater", 
		"silver:compiler:extension:templating:syntax:NonWater"};
	/**
	 * Every local attribute table below is sized by this count taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineItemWaterEscape;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs and num_syn_attrs, which this class uses without declaring them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Each child's slot holds one entry per inherited attribute of that child's nonterminal.
		childInheritedAttributes[i_w] = new Lazy[NSingleLineWater.num_inh_attrs];
		childInheritedAttributes[i_nw] = new Lazy[NNonWater.num_inh_attrs];
	}
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	static {
		// Indexed first by child, then by that child's synthesized attributes; the innermost
		// arrays are left null here.
		childTransInheritedAttributes[i_w] = new Lazy[NSingleLineWater.num_syn_attrs][];
		childTransInheritedAttributes[i_nw] = new Lazy[NNonWater.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		childTransDecSites[i_w] = new Lazy[NSingleLineWater.num_syn_attrs];
		childTransDecSites[i_nw] = new Lazy[NNonWater.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Both children carry -1 here, and each entry lines up with a child index.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a pending value or the value it produced; the typed getters overwrite it with
	 * the forced result.
	 */
	private Object child_w;
	private Object child_nw;
	
  /**
   * Passes isUniqueInvocation and the location to the superclass and stores both children as
   * given, without forcing them.
   */
  public  PsingleLineItemWaterEscape(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_w, final Object c_nw, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);

	this.child_w = c_w;
	this.child_nw = c_nw;
	
  }
  /**
   * The shorter constructors fill in a null origin and a false isUniqueInvocation.
   */
  public  PsingleLineItemWaterEscape(final NOriginInfo origin, final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    this(origin, false, c_w, c_nw, a_silver_core_location);

  }
  public  PsingleLineItemWaterEscape(final boolean isUniqueInvocation, final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_w, c_nw, a_silver_core_location);
  }
  public  PsingleLineItemWaterEscape(final Object c_w, final Object c_nw, final Object a_silver_core_location) {
    this(null, c_w, c_nw, a_silver_core_location);  }
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip the forcing;
   * the cast fails if the value is not an NSingleLineWater.
   */
  public final  NSingleLineWater getChild_w() {
    NSingleLineWater result = (NSingleLineWater) Util.demand(child_w);
    child_w = result;
    return result;
  }
  public final  NNonWater getChild_nw() {
    NNonWater result = (NNonWater) Util.demand(child_nw);
    child_nw = result;
    return result;
  }
  /**
   * Forces the child at index 0 or 1; any other index yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
       return this.getChild_w();
      case 1:
       return this.getChild_nw();
      default: return null;
    }
  }

  /**
   * Returns the child in its stored form, which is still unforced unless a typed getter has
   * already run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
       return this.child_w;
      case 1:
       return this.child_nw;
      default: return null;
    }
  }

  /**
   * Neither child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      case 0:
       return null;
      case 1:
       return null;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Looks up the shared static table by the caller's index; an index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public  Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
  }
  public  Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
  }
  public  Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
  }
  public  Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
  }
  public  Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
  }
  public  Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
  }
  public  Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy from the context's undecorated children, in lazy form, and keeps
   * this node's location annotation.
   */
  public  Node evalUndecorate(final DecoratedNode context) {
	return new PsingleLineItemWaterEscape((Object)context.childUndecoratedLazy(i_w), (Object)context.childUndecoratedLazy(i_nw), this.anno_silver_core_location);
  }
  /**
   * Returning false tells callers not to call evalForward, which throws.
   */
  public  boolean hasForward() {
	return false;
  }
  public  Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineItemWaterEscape erroneously claimed to forward");
  }
  public  Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
  }
  public  Lazy getLocal(final int key) {
	return localAttributes[key];
  }
  public  Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
  }
  public  boolean getLocalIsForward(final int key) {
	return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final  String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
  }
  public  String getName() {
	return "silver:compiler:extension:templating:syntax:singleLineItemWaterEscape";
  }
  /**
   * Forces both children and checks that each one's runtime type unifies with its declared type. A
   * failure for a child is wrapped in a TraceException that names that child. The result type
   * itself is fixed.
   */
  public final  TypeRep getType() {
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"), Reflection.getType(getChild_w()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'w' of production 'silver:compiler:extension:templating:syntax:singleLineItemWaterEscape'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"), Reflection.getType(getChild_nw()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'nw' of production 'silver:compiler:extension:templating:syntax:singleLineItemWaterEscape'", e);
	}
	return new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem");
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineItemWaterEscape> {
  
	/**
	 * Validates in order: the result type, exactly 2 children, and the annotation names. Then it
	 * reifies w, nw and location in that order, and any failure is wrapped with the production
	 * name and the position of the child or annotation.
	 */
	public  PsingleLineItemWaterEscape reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	    // Annotation names and ASTs are read as parallel arrays, so their lengths must agree.
	    assert annotationNames.length == annotationASTs.length;
	
		// The location annotation is the sole entry, at index 0 of annotationASTs.
		int ia_silver_core_location = 0;
	
		{
	    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem");
	
	    // Unification lets a resultType that is still a type variable take on
	    // SingleLineTemplateStringBodyItem; a conflicting concrete type raises a SilverError.
	    if (!TypeRep.unify(resultType, givenType)) {
	        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
	            + ", but found " + givenType.toString()
	            + " production silver:compiler:extension:templating:syntax:singleLineItemWaterEscape AST.");
	      }
	    }
	
	    {
	      if (childASTs.length != 2)
	          throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineItemWaterEscape expected 2 child(ren), but got " + childASTs.length + ".");
	      }
	    
	
	    final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
	    // Arrays.equals needs the same length and order, so an empty or extra annotation list is
	    // rejected.
	    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { 
	        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineItemWaterEscape expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	    }
	
		Object a_silver_core_location = null;
	
	
		Object c_w = null;
		Object c_nw = null;
	  
	
	      try { //children
	        c_w = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"), childASTs[i_w]);
	      } catch(SilverException se) {
	        // The arguments 2 and 0 give the child count and the index of the failing child, and 1
	        // is used for nw below.
	        throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineItemWaterEscape", "w", 2, 0, se);
	      }
	
	      try { //children
	        c_nw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"), childASTs[i_nw]);
	      } catch(SilverException se) {
	        throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineItemWaterEscape", "nw", 2, 1, se);
	      }
	
	      try { //annotations
	        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
	      } catch(SilverException se) {
	        throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineItemWaterEscape", "silver:core:location", se);
	      }
	
	    // The built node gets no origin, because this path goes through the constructor that
	    // passes a null origin.
	    return new PsingleLineItemWaterEscape(c_w, c_nw, a_silver_core_location);		    	  		
	  }
	  /**
	   * Reads children and annotations by position. The counter is reset to 0 before the
	   * annotations because they use their own array, and either array shorter than needed throws
	   * ArrayIndexOutOfBoundsException.
	   */
	  public  PsingleLineItemWaterEscape constructDirect(final Object[] children, final Object[] annos) {
	    int counter = 0;
	    final Object c_w = children[counter];
	    counter++;
	    final Object c_nw = children[counter];
	    counter++;
	
	    counter = 0;
	    final Object a_silver_core_location = annos[counter];
	    counter++;
	
	    return new PsingleLineItemWaterEscape(c_w, c_nw, a_silver_core_location);
	  }
	  public  String getName() { return "silver:compiler:extension:templating:syntax:singleLineItemWaterEscape"; }
	  public  RTTIManager.Nonterminalton<NSingleLineTemplateStringBodyItem> getNonterminalton() {
	    return NSingleLineTemplateStringBodyItem.nonterminalton;
	  }
	  public  String getTypeUnparse() {
	    // Signature text shown for this production, with named children w and nw.
	    return "top::SingleLineTemplateStringBodyItem ::= w::SingleLineWater nw::NonWater ";
	  }
	  public  int getChildCount() { return 2;}
	  /**
	   * The counts returned here agree with the child and annotation checks in reify.
	   */
	  public  int getAnnoCount() { return 1;}
	  public String[] getOccursInh() {
		 return occurs_inh; 
	   }
	  public String[] getChildTypes() {
		return childTypes; 
	  }
	  public Lazy[][] getChildInheritedAttributes() {
		return PsingleLineItemWaterEscape.childInheritedAttributes; 
	  }
	}
	/**
	 * Every instance returns the one shared static Prodleton.
	 */
	public  RTTIManager.Prodleton<PsingleLineItemWaterEscape> getProdleton() {
	    return prodleton;
	}
	public static final RTTIManager.Prodleton<PsingleLineItemWaterEscape> prodleton = new Prodleton();
  public static final NodeFactory<NSingleLineTemplateStringBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NSingleLineTemplateStringBodyItem> {
    public final  NSingleLineTemplateStringBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children and annotations by fixed position and ignores originCtx.
      return new PsingleLineItemWaterEscape(children[0], children[1], annotations[0]);
    }
    public final  AppTypeRep getType() {
      // Curried type: a function of 2 positional arguments with a named location argument, applied
      // in turn to SingleLineWater, NonWater and Location, ending in
      // SingleLineTemplateStringBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater")), new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem"));
    }
    public final  String toString() {
      return "silver:compiler:extension:templating:syntax:singleLineItemWaterEscape";
    }
  }
  /**
   * The body is empty, so no production attribute definitions are filled into the static tables
   * here.
   */
  static void initProductionAttributeDefinitions() {
  }
}
